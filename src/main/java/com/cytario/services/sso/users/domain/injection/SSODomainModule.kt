package com.cytario.services.sso.users.domain.injection

import dagger.Module
import dagger.hilt.InstallIn

/**
 * Declares no bindings, so nothing can be injected from this module.
 */
@Module
@InstallIn
class SSODomainModule
