package com.cytario.services.kyc.smart.domain.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
class SmartAuthorizationDomainModule {
}
