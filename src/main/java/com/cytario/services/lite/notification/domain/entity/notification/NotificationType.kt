package com.cytario.services.lite.notification.domain.entity.notification

/**
 * The notification tabs, in tab order; [value] is the `type` the notifications endpoint filters by.
 */
enum class NotificationType(val value: Int) {
    ALL(0),
    ACTIVITIES(1),
    ANNOUNCEMENTS(2),
}
