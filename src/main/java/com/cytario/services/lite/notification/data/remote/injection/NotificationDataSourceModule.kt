/*
 * Registers a Hilt module in the singleton component that contributes no bindings.
 */
package com.cytario.services.lite.notification.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationDataSourceModule
