/*
 * Declares a Hilt module installed in the singleton component that binds nothing.
 */
package com.cytario.services.kyc.manual.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ManualAuthorizationRepositoryModule {

}
