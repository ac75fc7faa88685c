/*
 * Lists the events the notification screen sends to NotificationScreenViewModel.handleAction, and
 * each case there has its own branch, so adding a case here needs a matching branch.
 */
package com.cytario.pages.presentation.notification

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType

sealed interface NotificationScreenUiActions : UiAction {
    data object OnBackClicked : NotificationScreenUiActions
    data class OnTabSelected(val tab: NotificationType) : NotificationScreenUiActions
    data object OnDeleteAllNotificationsClicked : NotificationScreenUiActions
    data object OnDeleteAllNotificationsDismissed : NotificationScreenUiActions
    /**
     * The handler first sends OnDeleteAllNotificationsDismissed to close the dialog, and only then
     * starts the deletion.
     */
    data object OnDeleteAllNotificationsConfirmed : NotificationScreenUiActions
    /**
     * This has no effect when the notification's isSeen is already true.
     */
    data class OnNotificationSeen(val notification: Notification) : NotificationScreenUiActions
}
