package com.cytario.services.lite.notification.data.repository.repository

import com.cytario.services.lite.notification.data.remote.source.NotificationRemoteDataSourceImpl
import com.cytario.services.lite.notification.domain.repository.NotificationRepository
import javax.inject.Inject

/**
 * The notification use cases call the remote data source through api.
 */
class NotificationRepositoryImpl @Inject constructor(
    val api: NotificationRemoteDataSourceImpl
) : NotificationRepository
