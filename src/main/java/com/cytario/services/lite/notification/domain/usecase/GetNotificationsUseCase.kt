/*
 * Injectable use case that forwards a GetNotificationsRequest to the notification API's
 * getNotifications call inside getDataResultFlow and returns that helper's result.
 */
package com.cytario.services.lite.notification.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepositoryImpl,
) {
    operator fun invoke(getNotificationsRequest: GetNotificationsRequest) =
        getDataResultFlow {
            // The request is passed through unchanged, and the api is reached through the concrete
            // repository rather than NotificationRepository.
            notificationRepository.api.getNotifications(getNotificationsRequest)
        }
}
