/*
 * Hilt module installed in SingletonComponent, so its bindings are available application-wide.
 */
package com.cytario.services.kyc.smart.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SmartAuthorizationRepositoryModule {
}
