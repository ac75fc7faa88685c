/*
 * Hilt module interface installed in SingletonComponent; it declares no bindings.
 */
package com.cytario.services.lite.core.data.repository.source

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HomeRemoteDataSourceModule {
}
