/*
 * Configures one Ktor or OkHttp settings object per call, with the branch chosen by the selector
 * fixed at construction: status logging, WebSocket ping, timeouts, request logging or the OkHttp
 * builder. Each branch casts p1 to its expected type, so passing the wrong object throws
 * ClassCastException. NetworkModule creates one instance for each plugin it installs and calls it
 * inside that plugin's config block.
 */
package com.cytario.data.remote.network

import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.observer.ResponseObserverConfig
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.http.HttpHeaders
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import timber.log.Timber

class ClientSettingsConfigurator(
    private val selector: Int,
    private val chuckerBuilder: ChuckerInterceptor.Builder? = null,
) : (Any?) -> Unit {

    /**
     * Selector 4: the OkHttp branch, adding the interceptor this builder makes.
     */
    constructor(chuckerBuilder: ChuckerInterceptor.Builder) : this(4, chuckerBuilder)

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                with(p1 as ResponseObserverConfig) {
                    onResponse { response ->
                        Timber.d("HTTP status: ${response.status.value}")
                    }
                }
            }
            2 -> {
                with(p1 as HttpTimeoutConfig) {
                    requestTimeoutMillis = 60_000L
                    connectTimeoutMillis = 60_000L
                    // All three limits are 60 000 ms, so a whole request, a connect, or a gap
                    // between socket packets longer than one minute times out.
                    socketTimeoutMillis = 60_000L
                }
            }
            1 -> {
                with(p1 as WebSockets.Config) {
                    pingIntervalMillis = 60_000L
                }
            }
            3 -> {
                with(p1 as LoggingConfig) {
                    logger = object : Logger {
                        override fun log(message: String) {
                            Timber.tag("NetworkModule Logger =>").d(message)
                        }
                    }
                    level = LogLevel.ALL
                    // Authorization values are masked in the log, while all other headers and
                    // bodies are logged in full.
                    sanitizeHeader { header -> header == HttpHeaders.Authorization }
                }
            }
            else -> {
                // Any selector outside 0 to 3 reaches here and expects an OkHttp builder; without a
                // Chucker builder no inspector is added.
                with(p1 as OkHttpClient.Builder) {
                    chuckerBuilder?.let { addInterceptor(it.build()) }
                    // Only MODERN_TLS is listed, so OkHttp refuses cleartext and older TLS
                    // connections.
                    connectionSpecs(listOf(ConnectionSpec.MODERN_TLS))
                }
            }
        }
    }
}
