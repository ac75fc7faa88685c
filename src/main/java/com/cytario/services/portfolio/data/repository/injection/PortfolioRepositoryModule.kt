/*
 * Declares a Hilt module in the singleton component that currently provides no bindings.
 */
package com.cytario.services.portfolio.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class PortfolioRepositoryModule
