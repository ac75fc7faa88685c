package com.cytario.pages.presentation.notification

import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType

// Initial state of the notification screen
val initialState = StickyState.Success(
    NotificationScreenUiModel(
        selectedTab = NotificationType.ALL,
        showDeleteAllNotificationsDialog = false,
        isMenuActionLoading = false,
        isAllNotificationsDeleted = false,
        lastSeenNotification = null,
    )
)
