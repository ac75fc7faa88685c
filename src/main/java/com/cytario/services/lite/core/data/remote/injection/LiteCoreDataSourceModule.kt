/*
 * Abstract Hilt module in the singleton component, with no bindings or providers declared.
 */
package com.cytario.services.lite.core.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class LiteCoreDataSourceModule
