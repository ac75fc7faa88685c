/*
 * Hilt-provided view model for the announcements tab. It only binds NotificationType.ANNOUNCEMENTS
 * and the injected use case into the shared tab base, which holds all of its state and actions.
 */
package com.cytario.pages.presentation.notification.tab

import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AnnouncementsNotificationsViewModel @Inject constructor(
    getNotificationsUseCase: GetNotificationsUseCase
) : NotificationsTabViewModel(NotificationType.ANNOUNCEMENTS, getNotificationsUseCase)
