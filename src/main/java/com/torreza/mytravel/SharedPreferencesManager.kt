/*
 * Each setter writes one key with apply(), which returns before the write reaches disk. Each
 * getter falls back to a fixed default when the key is absent: auto-play and hints true, speed 1,
 * style 0, timestamp 0. Lists go through Gson and are read back with TypeToken subclasses, so the
 * elements come back as Route and TravelPointWrapper objects.
 */
package com.torreza.mytravel

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torreza.mytravel.data.TravelPointWrapper
import com.torreza.mytravel.domain.models.Route

/** Everything the app keeps, in one SharedPreferences file; lists are stored as JSON. */
class SharedPreferencesManager(context: Context) {
    /**
     * Private to the app, in a file named by PREFS_NAME.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    fun setPaidUser(paid: Boolean) = prefs.edit().putBoolean(PAID_USER, paid).apply()

    fun setHardOnboarding(hard: Boolean) = prefs.edit().putBoolean(HARD_ONBOARDING, hard).apply()

    fun saveCity(city: String) = prefs.edit().putString(CITY, city).apply()

    fun saveRegion(region: String) = prefs.edit().putString(REGION, region).apply()

    fun saveCountry(country: String) = prefs.edit().putString(COUNTRY, country).apply()

    /**
     * When no routes are stored, this returns an empty list rather than null.
     */
    fun getRoutes(): List<Route> =
        fromJson(ROUTES, object : TypeToken<List<Route>>() {}) ?: emptyList()

    fun saveRoutes(routes: List<Route>) = prefs.edit().putString(ROUTES, gson.toJson(routes)).apply()

    /**
     * Unlike getRoutes, returns null when nothing is stored.
     */
    fun getTravelPoints(): List<TravelPointWrapper>? =
        fromJson(TRAVEL_POINTS, object : TypeToken<List<TravelPointWrapper>>() {})

    /**
     * Passing null stores a null string, which SharedPreferences treats as removing the key, so
     * getTravelPoints then returns null.
     */
    fun saveTravelPoints(points: List<TravelPointWrapper>?) =
        prefs.edit().putString(TRAVEL_POINTS, points?.let { gson.toJson(it) }).apply()

    fun getRouteImage(): String? = prefs.getString(ROUTE_IMAGE, null)

    fun getActiveRouteTimestamp(): Long = prefs.getLong(ACTIVE_ROUTE_TIMESTAMP, 0L)

    fun setActiveRouteTimestamp(timestamp: Long) =
        prefs.edit().putLong(ACTIVE_ROUTE_TIMESTAMP, timestamp).apply()

    fun isAutoPlay(): Boolean = prefs.getBoolean(AUTO_PLAY, true)

    fun setAutoPlay(enabled: Boolean) = prefs.edit().putBoolean(AUTO_PLAY, enabled).apply()

    fun isHintsEnabled(): Boolean = prefs.getBoolean(HINTS, true)

    fun setHintsEnabled(enabled: Boolean) = prefs.edit().putBoolean(HINTS, enabled).apply()

    fun getSpeed(): Int = prefs.getInt(SPEED, 1)

    fun setSpeed(speed: Int) = prefs.edit().putInt(SPEED, speed).apply()

    fun getStyle(): Int = prefs.getInt(STYLE, 0)

    fun setStyle(style: Int) = prefs.edit().putInt(STYLE, style).apply()

    /** The view id of the item chosen on a page of the location features (0: none). */
    fun getFeature(page: Int): Int = prefs.getInt(FEATURE + page, 0)

    /**
     * Each page has its own key: page 2 uses feature_2.
     */
    fun setFeature(page: Int, itemId: Int) = prefs.edit().putInt(FEATURE + page, itemId).apply()

    /**
     * A missing key returns null without calling Gson; the TypeToken's type carries the element
     * type that a plain List class would lose.
     */
    private fun <T> fromJson(key: String, type: TypeToken<T>): T? =
        prefs.getString(key, null)?.let { gson.fromJson(it, type.type) }

    /**
     * Key names in the preferences file; renaming one leaves values already stored under the old
     * key unread.
     */
    companion object {
        const val PREFS_NAME = "mytravel"
        const val PAID_USER = "paid_user"
        const val HARD_ONBOARDING = "hard_onboarding"
        const val CITY = "city"
        const val REGION = "region"
        const val COUNTRY = "country"
        const val ROUTES = "routes"
        const val TRAVEL_POINTS = "travel_points"
        const val ROUTE_IMAGE = "route_image"
        const val ACTIVE_ROUTE_TIMESTAMP = "active_route_timestamp"
        const val AUTO_PLAY = "auto_play"
        const val HINTS = "hints"
        const val SPEED = "speed"
        const val STYLE = "style"
        const val FEATURE = "feature_"
    }
}
