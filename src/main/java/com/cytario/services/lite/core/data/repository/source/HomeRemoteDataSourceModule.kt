package com.cytario.services.lite.core.data.repository.source

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
interface HomeRemoteDataSourceModule {
}
