package com.cytario.services.bot.data.local.injection

import com.cytario.services.bot.data.local.source.UserLocalDataSource
import com.cytario.services.bot.data.local.source.UserLocalDataSourceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The bot service's local data sources: the user's login state, read from the app's user util.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocalDataSourceModule {
    @Provides
    fun provideUserLocalDataSource(userLocalDataSource: UserLocalDataSourceImpl): UserLocalDataSource = userLocalDataSource
}
