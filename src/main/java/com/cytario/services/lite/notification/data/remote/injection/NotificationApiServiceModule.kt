/*
 * Tells Hilt to supply NotificationApiServiceImpl wherever NotificationApiService is requested,
 * across the singleton component.
 */
package com.cytario.services.lite.notification.data.remote.injection

import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiService
import com.cytario.services.lite.notification.data.remote.networking.api.NotificationApiServiceImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationApiServiceModule {

    /**
     * With no scope annotation on this binding, Dagger builds a fresh NotificationApiServiceImpl
     * for each injection point.
     */
    @Binds
    abstract fun bindNotificationApiService(
        notificationApiServiceImpl: NotificationApiServiceImpl
    ): NotificationApiService

}
