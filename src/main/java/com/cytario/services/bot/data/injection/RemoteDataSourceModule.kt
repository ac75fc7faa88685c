package com.cytario.services.bot.data.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module with no bindings and an empty install target; nothing here is provided to callers.
 */
@Module
@InstallIn()
abstract class RemoteDataSourceModule
