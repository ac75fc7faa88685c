/*
 * Declares an empty Hilt module in the singleton component, with no bindings.
 */
package com.cytario.pro.markets.data.source.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MarketsRemoteDataSourceModule {

}
