/*
 * Configures one Ktor client piece per call using the shared Json. The selector fixed at
 * construction picks the piece, and p1 is cast to the type that selector expects, so passing the
 * wrong object throws ClassCastException.
 */
package com.cytario.data.remote.network

import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.serialization.kotlinx.KotlinxWebsocketSerializationConverter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class ClientPluginConfigurator(
    private val json: Json,
    private val selector: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (selector) {
            0 -> {
                with(p1 as ContentNegotiationConfig) {
                    json(json)
                }
            }
            1 -> {
                with(p1 as io.ktor.client.HttpClientConfig<*>) {
                    // Reuses this class with selector 2, which falls into the else branch that
                    // sets up WebSockets.
                    install(WebSockets, ClientPluginConfigurator(json, 2))
                    // The safe cast skips the engine settings when the engine is not OkHttp.
                    engine { (this as? OkHttpConfig)?.config { ClientSettingsConfigurator(4)(this) } }
                    install(Logging) { ClientSettingsConfigurator(3)(this) }
                }
            }
            else -> {
                with(p1 as WebSockets.Config) {
                    contentConverter = KotlinxWebsocketSerializationConverter(json)
                    pingIntervalMillis = 30_000L
                }
            }
        }
    }
}
