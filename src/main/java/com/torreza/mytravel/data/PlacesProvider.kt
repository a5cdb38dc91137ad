/*
 * Both lookups go through one private get, which builds the request URL, fetches and decodes the
 * reply on the IO dispatcher, and returns null on any failure. The public methods then turn that
 * null into an empty list or a null position.
 */
package com.torreza.mytravel.data

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.torreza.mytravel.R
import com.torreza.mytravel.data.network.models.PlaceAutocompleteResponse
import com.torreza.mytravel.data.network.models.PlaceDetailsResponse
import com.torreza.mytravel.data.network.models.Prediction
import java.net.URL
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/** Finds places by name, and where a found place is; the base URL may be overridden by a system property. */
class PlacesProvider(context: Context) {
    /**
     * The system property is read once, at construction, and takes priority over the string
     * resource.
     */
    private val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.places_api_base_url)
    private val key = context.getString(R.string.google_api_key)
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getPredictions(input: String): List<Prediction> =
        get("autocomplete", "input", input, PlaceAutocompleteResponse.Companion.serializer())?.predictions.orEmpty()

    /**
     * Null if the request fails or if any of result, geometry or location is absent.
     */
    suspend fun getLatLng(placeId: String): LatLng? =
        get("details", "place_id", placeId, PlaceDetailsResponse.Companion.serializer())
            ?.result?.geometry?.location?.let { LatLng(it.lat, it.lng) }

    private suspend fun <T> get(api: String, name: String, value: String, serializer: KSerializer<T>): T? =
        withContext(Dispatchers.IO) {
            try {
                // Both value and key are URL-encoded, so an autocomplete for New York requests
                // baseUrl/place/autocomplete/json?input=New+York&key= followed by the encoded key.
                val query = "$name=${URLEncoder.encode(value, "UTF-8")}&key=${URLEncoder.encode(key, "UTF-8")}"
                json.decodeFromString(serializer, URL("$baseUrl/place/$api/json?$query").readText())
            } catch (e: Exception) {
                null
            }
        }

    companion object {
        const val BASE_URL_PROPERTY = "places_api_base_url"
    }
}
