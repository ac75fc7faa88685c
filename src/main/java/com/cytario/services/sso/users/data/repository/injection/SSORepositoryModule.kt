/*
 * Registers a Hilt module in the singleton component that declares no bindings.
 */
package com.cytario.services.sso.users.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SSORepositoryModule{
}
