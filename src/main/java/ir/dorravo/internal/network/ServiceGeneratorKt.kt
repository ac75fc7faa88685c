/*
 * Builds one shared OkHttp client that dispatches calls on the I/O executor. It adds a User-Agent
 * header to every request, built from the http.agent property and passed through
 * ignoreNonAsciiChars, with a fixed fallback.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.ignoreNonAsciiChars
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal val httpClient: OkHttpClient = run {
    val builder = OkHttpClient.Builder()
        .dispatcher(Dispatcher(ioExecutor()))
    // Sets the User-Agent header, with non-ASCII characters removed, on every request
    Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .addHeader("User-Agent", getUserAgent())
                .build()
        )
    }.let { builder.addInterceptor(it) }
    return@run builder.build()
}

private fun getUserAgent(): String = System.getProperty("http.agent")?.let {
    ignoreNonAsciiChars(it)
}?.takeIf {
    // An empty result after filtering, or a missing property, falls back to "Android-Agent".
    it.isNotEmpty()
} ?: "Android-Agent"
