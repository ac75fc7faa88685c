/*
 * Declares the notification network calls. Each is a suspend function that reports success or
 * failure as a DataResult. Calls with no payload use the project's own Nothing type, not Kotlin's.
 */
package com.cytario.services.lite.notification.data.remote.source

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest

interface NotificationRemoteDataSource {
    /**
     * The request names both the tab (NotificationType) and the page, and the result is one
     * LiteResponseList page.
     */
    suspend fun getNotifications(
        getNotificationsRequest: GetNotificationsRequest
    ): DataResult<LiteResponseList<Notification>>

    suspend fun getUnreadNotificationsCount(): DataResult<NotificationCount>

    /**
     * The request object says which notification to mark as seen.
     */
    suspend fun markNotificationAsSeen(notificationSeenRequest: NotificationSeenRequest): DataResult<Nothing>

    suspend fun deleteAllNotifications(): DataResult<Nothing>
}
