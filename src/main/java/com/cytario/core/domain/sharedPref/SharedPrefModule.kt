package com.cytario.core.domain.sharedPref

import dagger.Module
import dagger.hilt.InstallIn

/**
 * This declares no bindings.
 */
@InstallIn
@Module
class SharedPrefModule {
}
