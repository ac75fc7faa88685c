package com.cytario.services.bot.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Concrete Hilt module with no provider methods, so it supplies no local data sources yet.
 */
@Module
@InstallIn()
class LocalDataSourceModule
