package com.cytario.services.lite.notification.domain.entity.notification

/**
 * One page of one notification tab.
 */
data class GetNotificationsRequest(
    val type: NotificationType,
    val page: Int,
)
