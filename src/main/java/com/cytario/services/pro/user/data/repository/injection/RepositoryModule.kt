package com.cytario.services.pro.user.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so Hilt provides nothing through this module.
 */
@Module
@InstallIn
abstract class RepositoryModule
