package com.cytario.services.lite.core.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings itself; it only marks this class as a module.
 */
@InstallIn(SingletonComponent::class)
@Module
internal class LiteCoreDataStoreModule
