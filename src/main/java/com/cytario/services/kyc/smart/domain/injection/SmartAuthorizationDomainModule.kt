/*
 * Hilt module for domain-layer bindings, installed in the application-wide SingletonComponent.
 */
package com.cytario.services.kyc.smart.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SmartAuthorizationDomainModule {
}
