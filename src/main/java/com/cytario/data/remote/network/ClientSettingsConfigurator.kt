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

/**
 * Selector picks which Ktor or OkHttp config block p1 is cast to and filled.
 */
class ClientSettingsConfigurator(
    private val selector: Int,
) : (Any?) -> Unit {

    /**
     * The builder argument is ignored; selector 4 always reaches the OkHttp branch.
     */
    constructor(chuckerBuilder: ChuckerInterceptor.Builder) : this(4)

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                with(p1 as ResponseObserverConfig) {
                    onResponse { response ->
                        Timber.d("HTTP status: ${response.status.value}")
                    }
                }
            }
            // Request, connect and socket each time out after 60 seconds.
            2 -> {
                with(p1 as HttpTimeoutConfig) {
                    requestTimeoutMillis = 60_000L
                    connectTimeoutMillis = 60_000L
                    socketTimeoutMillis = 60_000L
                }
            }
            1 -> {
                with(p1 as WebSockets.Config) {
                    // Pings every 60 seconds on sockets configured through this branch.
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
                    // ALL logs bodies too, so the Authorization header is masked below.
                    level = LogLevel.ALL
                    // Masks the bearer token set by setBearerToken in logged headers.
                    sanitizeHeader { header -> header == HttpHeaders.Authorization }
                }
            }
            else -> {
                // Any selector outside 0 to 3 reaches here and expects an OkHttp builder.
                with(p1 as OkHttpClient.Builder) {
                    addInterceptor(ChuckerInterceptor())
                    connectionSpecs(listOf(ConnectionSpec.g))
                }
            }
        }
    }
}
