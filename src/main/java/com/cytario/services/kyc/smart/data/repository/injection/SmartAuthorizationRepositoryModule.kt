package com.cytario.services.kyc.smart.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class SmartAuthorizationRepositoryModule {
}
