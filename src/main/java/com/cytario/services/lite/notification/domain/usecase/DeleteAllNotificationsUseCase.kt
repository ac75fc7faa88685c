/*
 * Injectable use case that asks the notification API to delete all notifications by passing that
 * call to getDataResultFlow and returning its result.
 */
package com.cytario.services.lite.notification.domain.usecase

import com.cytario.core.domain.new_base.getDataResultFlow
import com.cytario.services.lite.notification.data.repository.repository.NotificationRepositoryImpl
import javax.inject.Inject

class DeleteAllNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepositoryImpl,
) {
    operator fun invoke() =
        getDataResultFlow {
            notificationRepository.api.deleteAllNotifications()
        }
}
