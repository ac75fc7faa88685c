package com.cytario.services.bot.data.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module with no bindings and an empty install target; it contributes nothing to any
 * component as written.
 */
@Module
@InstallIn()
abstract class ApiServiceModule
