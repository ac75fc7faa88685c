/*
 * Declares an abstract Hilt module for the singleton component with no binding methods.
 */
package com.cytario.services.kyc.smart.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SmartAuthorizationApiServiceModule {
}
