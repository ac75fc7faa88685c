/*
 * Hilt module that supplies the app-wide CentriPriceSocketManager, giving it a Ktor client preset
 * for the price endpoint plus the injected coroutine scope and network utility.
 */
package com.cytario.socket.centriprice

import com.cytario.socket.pro.KtorSocketClient
import com.cytario.util.common.network.NetworkConnectionUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultRequest
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

/**
 * One price socket for the whole app; its client opens the price WebSocket by default.
 */
@Module
@InstallIn(SingletonComponent::class)
class CentriPriceModule {

    /**
     * config returns a new client derived from the qualified socket client, so the default URL
     * applies only to this manager.
     */
    @Provides
    @Singleton
    fun provideSocket(
        @KtorSocketClient client: HttpClient,
        scope: CoroutineScope,
        networkUtil: NetworkConnectionUtil,
    ): CentriPriceSocketManager = CentriPriceSocketManager(
        client.config { defaultRequest { url(PRICE_SOCKET_URL) } },
        scope,
        networkUtil,
    )

    companion object {
        const val PRICE_SOCKET_URL = "wss://price-socket.example/connection/websocket"
    }
}
