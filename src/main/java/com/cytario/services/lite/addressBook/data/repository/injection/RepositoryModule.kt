package com.cytario.services.lite.addressBook.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This Hilt module is installed in the singleton component but declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule
