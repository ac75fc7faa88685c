/*
 * Hilt module installed in the app-wide singleton component; its class body declares no bindings.
 */
package com.cytario.services.portfolio.domain.injection

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@StabilityInferred(parameters = 0)
@Module
@InstallIn(SingletonComponent::class)
class PortfolioDomainModule
