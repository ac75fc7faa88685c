package com.cytario.services.lite.core.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
internal abstract class HomeRepositoryModule {
}
