package com.cytario.services.lite.core.data.local.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings itself; it only marks this class as a module.
 */
@InstallIn
@Module
internal class LiteCoreDataStoreModule
