/*
 * Declares an empty Hilt module installed in the singleton component, contributing no bindings.
 */
package com.cytario.services.sso.bankcard.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class BankCardApiServiceModule {
}
