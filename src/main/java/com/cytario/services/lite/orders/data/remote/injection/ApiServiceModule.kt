/*
 * Declares an empty Hilt module installed in the singleton component; it contributes no bindings.
 */
package com.cytario.services.lite.orders.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ApiServiceModule
