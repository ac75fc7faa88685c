/*
 * Dagger Hilt module scoped to the application-wide singleton component.
 */
package com.cytario.services.sso.bankcard.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BankCardRepositoryModule {
}
