package com.cytario.services.kyc.smart.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it provides no data source.
 */
@Module
@InstallIn
abstract class SmartAuthorizationDataSourceModule {
}
