// Stand-in for the Selnodex billing SDK's cache (not served): keeps strings in SharedPreferences.
package com.selnodex.internal.data.cache

import android.content.Context

class CacheRepository(context: Context) {
    private val prefs = context.getSharedPreferences("selnodex_cache", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun saveRequestOrResponseLatestData(data: Map<String, String?>) {
        val editor = prefs.edit()
        data.forEach { (key, value) -> editor.putString(key, value) }
        editor.apply()
    }
}
