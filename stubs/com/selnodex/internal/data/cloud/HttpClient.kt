// Stand-in for the Selnodex billing SDK's HTTP client types (not served). The billing server behind
// HttpClient is not rebuilt: a caller hands in its own HttpClient.
package com.selnodex.internal.data.cloud

interface HttpClient {
    fun <T : Any> newCall(request: Request, classOfT: Class<T>): Response<T>
}

class Request(var body: String?, val requestCacheOptions: RequestCacheOptions?)

/** Under [requestKey] the last body sent is kept; a repeat is sent empty or not at all. */
class RequestCacheOptions(val requestKey: String, val shouldSendEmptyRequest: Boolean)

sealed class Response<out T> {
    class Success<T>(val body: T) : Response<T>()

    class Error(val error: Throwable) : Response<Nothing>()
}

class RequestShouldNotBeSentException : Exception("The request repeats the last one sent")
