/*
 * Holds the notification screen's state: the tab shown, whether the delete-all dialog is open,
 * whether deletion is running or has succeeded, and the last notification reported seen that was
 * not seen before.
 */
package com.cytario.pages.presentation.notification

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType

data class NotificationScreenUiModel(
    val selectedTab: NotificationType,
    val showDeleteAllNotificationsDialog: Boolean,
    val isMenuActionLoading: Boolean,
    val isAllNotificationsDeleted: Boolean,
    val lastSeenNotification: Notification?,
) : UiModel
