/*
 * Empty Hilt module installed in the singleton component; it declares no bindings.
 */
package com.cytario.services.sso.bankcard.domain.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BankCardDomainModule
