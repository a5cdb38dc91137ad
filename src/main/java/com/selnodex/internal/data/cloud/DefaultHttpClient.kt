/*
 * Decorates another HttpClient so that a request whose JSON body equals the body last stored under
 * its cache key is either sent with an empty body or not sent at all. Bodies are parsed into maps
 * before they are compared, and a body is stored only after a Response.Success, so failed calls
 * never become the baseline.
 */
package com.selnodex.internal.data.cloud

import androidx.annotation.RestrictTo
import androidx.annotation.WorkerThread
import com.selnodex.internal.data.cache.CacheRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class DefaultHttpClient(
    private val httpClient: HttpClient,
    private val cacheRepository: CacheRepository,
    private val gson: Gson,
) : HttpClient {

    private val type: Type by lazy { object : TypeToken<Map<String, Any?>>() {}.type }

    /**
     * Gson returns null for a null string, so two null bodies compare equal.
     */
    private fun getRequestBodyMap(body: String?): Map<String, Any?>? = gson.fromJson(body, type)

    @WorkerThread
    override fun <T : Any> newCall(
        request: Request,
        classOfT: Class<T>
    ): Response<T> {
        val requestCacheOptions = request.requestCacheOptions

        // Same body as the last one stored for this key: send it empty, or not at all
        if (requestCacheOptions != null && getRequestBodyMap(request.body) == getRequestBodyMap(
                cacheRepository.getString(requestCacheOptions.requestKey)
            )
        ) {
            // The emptied request is not recorded in the cache, so the stored baseline stays the
            // same.
            if (requestCacheOptions.shouldSendEmptyRequest) {
                request.body = ""
                return httpClient.newCall(request, classOfT)
            } else {
                throw RequestShouldNotBeSentException()
            }
        }

        val response = httpClient.newCall(request, classOfT)

        if (response is Response.Success && requestCacheOptions != null) {
            cacheRepository.saveRequestOrResponseLatestData(
                mapOf(requestCacheOptions.requestKey to request.body)
            )
        }

        return response
    }
}
