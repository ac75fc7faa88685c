/*
 * Registers a Hilt module in the singleton component that declares no bindings.
 */
package com.cytario.services.lite.depositWithdraw.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DepositRepositoryModule {

}
