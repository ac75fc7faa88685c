/*
 * Registers a Hilt module in the singleton component, though its body declares no bindings or
 * providers.
 */
package com.cytario.pro.markets.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MarketsApiServiceModule
