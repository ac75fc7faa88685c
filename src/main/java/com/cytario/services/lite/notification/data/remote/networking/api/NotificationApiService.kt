/*
 * Defines the suspending remote calls for notifications: fetching a page filtered by type, marking
 * notifications as seen, reading the unread count and deleting them all. Every call returns an
 * ApiLiteJson typed by a domain model and its JSON counterpart.
 */
package com.cytario.services.lite.notification.data.remote.networking.api

import com.cytario.core.domain.model.Nothing
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.data.remote.NothingJson
import com.cytario.data.remote.lite.ApiLiteJson
import com.cytario.data.remote.lite.ApiLiteListJson
import com.cytario.services.lite.notification.data.remote.networking.model.NotificationCountJson
import com.cytario.services.lite.notification.data.remote.networking.model.NotificationJson
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest

interface NotificationApiService {

    suspend fun getNotifications(type: Int, page: Int): ApiLiteJson<LiteResponseList<Notification>, ApiLiteListJson<Notification, NotificationJson>>

    /**
     * The request parameter is nullable, so every implementation must accept a null argument.
     */
    suspend fun markNotificationAsSeen(request: NotificationSeenRequest?): ApiLiteJson<Nothing, NothingJson>

    suspend fun getUnreadNotificationsCount(): ApiLiteJson<NotificationCount, NotificationCountJson>

    /**
     * Takes no arguments, so the caller cannot choose which notifications are removed.
     */
    suspend fun deleteAllNotifications(): ApiLiteJson<Nothing, NothingJson>
    
}
