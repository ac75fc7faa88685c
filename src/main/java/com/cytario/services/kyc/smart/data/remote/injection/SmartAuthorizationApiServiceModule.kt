package com.cytario.services.kyc.smart.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so it provides nothing for the API service.
 */
@Module
@InstallIn
abstract class SmartAuthorizationApiServiceModule {
}
