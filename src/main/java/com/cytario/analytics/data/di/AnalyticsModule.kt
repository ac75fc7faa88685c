package com.cytario.analytics.data.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, but declares no bindings.
 */
@InstallIn(SingletonComponent::class)
@Module
interface AnalyticsModule
