package com.cytario.services.portfolio.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class PortfolioRepositoryModule
