package com.cytario.data.remote.network

import okhttp3.ConnectionSpec
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Points every HTTP and WebSocket request at one backend when the system property
 * [PROPERTY] (e.g. `http://127.0.0.1:8080`) is set: scheme, host and port become the backend's and
 * the original host turns into the first path segment (`/<original-host>/<original path>`).
 * When the property is unset, requests go out unchanged.
 */
object BackendRedirect {
    const val PROPERTY = "bit24.backend"

    /** The backend named by the property, or null when it is unset. */
    fun target(): HttpUrl? = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrlOrNull()

    /** Read where a client is built: with a backend set, its requests are rewritten to it. */
    fun applyTo(builder: OkHttpClient.Builder) {
        val target = target() ?: return
        builder.connectionSpecs(listOf(ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT))
        builder.addInterceptor(RedirectInterceptor(target))
    }

    class RedirectInterceptor(private val target: HttpUrl) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val url = request.url
            if (url.host == target.host && url.port == target.port) return chain.proceed(request)
            val rewritten = url.newBuilder()
                .scheme(target.scheme)
                .host(target.host)
                .port(target.port)
                .encodedPath("/" + url.host + url.encodedPath)
                .build()
            return chain.proceed(request.newBuilder().url(rewritten).build())
        }
    }
}
