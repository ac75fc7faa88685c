package com.cytario.services.pro.assets.data.assetServiceManager

import com.cytario.services.pro.assets.domain.assetServiceManager.AssetServiceManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.scopes.ActivityRetainedScoped

/**
 * One asset service for the app's activity, so every wallet screen reads the same snapshots (scoped
 * as the main wallet's total use case it waits for, which is activity-retained).
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
class ServiceModule {

    @Provides
    @ActivityRetainedScoped
    fun provideAssetServiceManager(impl: AssetServiceManagerImpl): AssetServiceManager = impl
}
