package com.cytario.services.pro.margin.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@InstallIn
@Module
abstract class RepositoryModule
