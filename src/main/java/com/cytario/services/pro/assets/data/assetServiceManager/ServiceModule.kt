package com.cytario.services.pro.assets.data.assetServiceManager

import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * One asset service for the whole app, so every wallet screen reads the same snapshots.
 */
@Module
@InstallIn(SingletonComponent::class)
class ServiceModule {

    @Provides
    @Singleton
    fun provideAssetServiceManager(impl: AssetServiceManagerImpl): AssetServiceManager = impl
}
