/*
 * Injectable use case that sends a NotificationSeenRequest to the API's markNotificationAsSeen
 * call inside getDataResultFlow.
 */
package com.cytario.services.lite.notification.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest
import javax.inject.Inject

class MarkNotificationAsSeenUseCase @Inject constructor(
    private val notificationRepository: NotificationRepositoryImpl,
) {
    operator fun invoke(request: NotificationSeenRequest) =
        getDataResultFlow {
            // The request's id, encoded as notification_id, chooses which notification is marked;
            // the request is forwarded unchanged.
            notificationRepository.api.markNotificationAsSeen(request)
        }
}
