/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.cytario.services.sso.users.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class SSODomainModule
