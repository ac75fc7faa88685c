package com.cytario.services.sso.bankcard.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Hilt module with no bindings.
 */
@Module
@InstallIn
abstract class BankCardDataSourceModule
