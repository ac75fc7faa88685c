/*
 * Hilt module in the singleton component that builds the ProSocketManager from the user util, the
 * socket HttpClient, a coroutine scope, the network util and the shared Json instance.
 */
package com.cytario.socket.pro

import com.cytario.core.domain.util.UserUtil
import com.cytario.util.common.network.NetworkConnectionUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

/**
 * One pro socket for the whole app, so every screen shares its session and subscriptions.
 */
@Module
@InstallIn(SingletonComponent::class)
object ProSocketModule {

    @Provides
    @Singleton
    fun provideProSocket(
        userUtil: UserUtil,
        @KtorSocketClient client: HttpClient,
        scope: CoroutineScope,
        networkConnectionUtil: NetworkConnectionUtil,
        json: Json,
    ): ProSocketManager = ProSocketManager(userUtil, client, scope, networkConnectionUtil, json)
}
