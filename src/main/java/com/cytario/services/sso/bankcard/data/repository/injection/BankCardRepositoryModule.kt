package com.cytario.services.sso.bankcard.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so installing it provides nothing to the graph.
 */
@Module
@InstallIn
abstract class BankCardRepositoryModule {
}
