package com.cytario.services.bot.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Concrete Hilt module with no provider methods, so it supplies no local data sources yet.
 */
@Module
@InstallIn(SingletonComponent::class)
class LocalDataSourceModule
