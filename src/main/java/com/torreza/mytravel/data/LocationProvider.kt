package com.torreza.mytravel.data

import android.content.Context
import com.torreza.mytravel.R
import com.torreza.mytravel.data.network.models.IpApiResponse
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Looks up the device's location by its IP address; the base URL may be overridden by a system property. */
class LocationProvider(context: Context) {
    /**
     * The system property wins over the string resource, so another server can be used without a
     * rebuild.
     */
    private val baseUrl = System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.ip_api_base_url)
    /**
     * Extra reply fields are skipped, but a missing required field still fails decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }

    suspend fun getLocation(): IpApiResponse? = withContext(Dispatchers.IO) {
        // Any failure, whether network, HTTP or JSON, gives null instead of throwing.
        try {
            json.decodeFromString(IpApiResponse.Companion.serializer(), URL("$baseUrl/json/").readText())
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        const val BASE_URL_PROPERTY = "ip_api_base_url"
    }
}
