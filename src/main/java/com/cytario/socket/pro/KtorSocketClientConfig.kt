package com.cytario.socket.pro

import com.cytario.data.remote.network.BackendRedirect
import com.cytario.data.remote.network.ClientPluginConfigurator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import javax.inject.Qualifier
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/** Marks the HttpClient the sockets connect with. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class KtorSocketClient

/**
 * The client of the pro and price sockets: WebSockets with the JSON converter and a 30 s ping,
 * the OkHttp settings and logging.
 */
@Module
@InstallIn(SingletonComponent::class)
object KtorSocketClientConfig {

    @Provides
    @Singleton
    @KtorSocketClient
    fun provideKtorSocketClient(json: Json): HttpClient = HttpClient(OkHttp) {
        ClientPluginConfigurator(json, 1)(this)
        engine { config { BackendRedirect.applyTo(this) } }
    }
}
