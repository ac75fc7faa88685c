package com.cytario.services.bot.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Has no binding methods, so Hilt gets no repository bindings from this module.
 */
@InstallIn
@Module
abstract class RepositoryModule
