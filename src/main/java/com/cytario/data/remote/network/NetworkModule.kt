package com.cytario.data.remote.network

import android.content.Context
import android.os.Build
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.cytario.core.domain.util.UserUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.observer.ResponseObserver
import io.ktor.client.plugins.websocket.WebSockets
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * Hilt module installed for the app-wide singleton scope: the HttpClient every API service calls.
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * OkHttp engine with the Chucker inspector; JSON content negotiation, WebSockets, 60 s timeouts,
     * the app's default headers, logging and a response observer. Non-2xx responses throw, so the
     * error mappers read their bodies.
     */
    @Provides
    @Singleton
    fun provideBotHttpClient(
        json: Json,
        userUtil: UserUtil,
        @ApplicationContext context: Context,
    ): HttpClient = HttpClient(OkHttp) {
        expectSuccess = true
        engine {
            config {
                ClientSettingsConfigurator(ChuckerInterceptor.Builder(context))(this)
                BackendRedirect.applyTo(this)
            }
        }
        install(ContentNegotiation) { ClientPluginConfigurator(json, 0)(this) }
        install(WebSockets) { ClientSettingsConfigurator(1)(this) }
        install(HttpTimeout) { ClientSettingsConfigurator(2)(this) }
        install(DefaultRequest) {
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            // The token is stored with its "Bearer " prefix and sent as stored; a blank token sends
            // no Authorization header at all.
            val token = userUtil.getToken()
            if (token.isNotBlank()) {
                header(HttpHeaders.Authorization, token)
            }
            header("device-type", "mobile")
            header("os-name", "android")
            header("os-version", Build.VERSION.RELEASE)
            header("app-name", "example-app")
            header("app-version", "8.25.0.0")
            header("accept-language", "fa")
        }
        install(Logging) { ClientSettingsConfigurator(3)(this) }
        install(ResponseObserver) { ClientSettingsConfigurator(0)(this) }
    }
}
