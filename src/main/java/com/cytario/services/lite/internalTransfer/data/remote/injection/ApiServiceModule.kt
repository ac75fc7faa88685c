/*
 * Declares an empty Hilt module in the singleton component that contributes no bindings.
 */
package com.cytario.services.lite.internalTransfer.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface ApiServiceModule
