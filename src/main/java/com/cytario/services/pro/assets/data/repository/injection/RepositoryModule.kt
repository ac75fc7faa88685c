package com.cytario.services.pro.assets.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class RepositoryModule
