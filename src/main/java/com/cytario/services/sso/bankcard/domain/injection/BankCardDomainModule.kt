package com.cytario.services.sso.bankcard.domain.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings yet, so Hilt provides nothing from this module.
 */
@Module
@InstallIn
class BankCardDomainModule
