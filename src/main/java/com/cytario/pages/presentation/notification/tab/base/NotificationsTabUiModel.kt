/*
 * Holds the tab's screen state: the paged notification list and the data for the open description
 * dialog, or null when the dialog is closed.
 */
package com.cytario.pages.presentation.notification.tab.base

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData
import com.cytario.services.lite.notification.domain.entity.notification.Notification

data class NotificationsTabUiModel(
    val pagingState: PagingState<Notification>,
    val selectedNotificationData: NotificationDescriptionDialogData?,
) : UiModel {

    /**
     * Supplies the view model's initial model and the mapper's fallback model, with default paging
     * and no dialog.
     */
    constructor() : this(
        selectedNotificationData = null,
        pagingState = PagingState()
    )
}
