/*
 * Declares an empty Hilt module installed in the singleton component, providing no bindings.
 */
package com.cytario.services.kyc.manual.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class ManualAuthorizationDomainModule {
}
