package com.cytario.util.common.network

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Installed app-wide: the socket managers, which live as long as the app, check the connection too.
 */
@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {

    @Provides
    fun provideNetworkConnectionUtil(@ApplicationContext context: Context): NetworkConnectionUtil =
        NetworkConnectionUtil(context)
}
