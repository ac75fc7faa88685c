package com.cytario.analytics.data.di

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.repository.AnalyticsRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Binds the analytics sink that routes each event to its SDK.
 */
@InstallIn(SingletonComponent::class)
@Module
interface AnalyticsModule {
    @Binds
    fun bindAnalyticsRepository(impl: AnalyticsRepositoryImpl): AnalyticsRepository
}
