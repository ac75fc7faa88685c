/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.cytario.services.lite.core.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface HomeApiServiceModule
