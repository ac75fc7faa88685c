/*
 * Defines the events that the notifications tab view model handles in handleAction.
 * LoadNotifications is sent at creation and after a refresh, and the action mapper sends the
 * browser-open event.
 */
package com.cytario.pages.presentation.notification.tab.base

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.notification.domain.entity.notification.Notification

sealed interface NotificationsTabUiActions : UiAction {
    data class OnShowDescriptionClicked(
        val notification: Notification,
    ) : NotificationsTabUiActions

    data object OnDismissDescriptionDialog : NotificationsTabUiActions

    data class OnEntityDetailsClicked(
        val notification: Notification,
    ) : NotificationsTabUiActions

    data object LoadNotifications : NotificationsTabUiActions

    /**
     * A null notification, or one not in the list, matches no item and changes nothing.
     */
    data class OnNotificationSeen(
        val notification: Notification?,
    ) : NotificationsTabUiActions

    data class OnOpenNotificationInBrowserClicked(
        val url: String,
    ) : NotificationsTabUiActions

    /**
     * Resets paging to a loading state and then reloads.
     */
    data object OnRefresh : NotificationsTabUiActions

    /**
     * Marks the list empty without making any request.
     */
    data object OnAllNotificationsDeleted : NotificationsTabUiActions

}
