/*
 * Hilt-provided view model for the tab covering every notification. It passes NotificationType.ALL
 * to the shared base by named arguments and has no behaviour of its own beyond that base.
 */
package com.cytario.pages.presentation.notification.tab

import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AllNotificationsViewModel @Inject constructor(
    getNotificationsUseCase: GetNotificationsUseCase
) : NotificationsTabViewModel(
    notificationType = NotificationType.ALL,
    getNotificationsUseCase = getNotificationsUseCase
)
