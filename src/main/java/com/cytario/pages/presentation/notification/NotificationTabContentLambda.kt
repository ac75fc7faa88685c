/*
 * Renders the body of one notification tab. An instance is a composable function of
 * NotificationType that shows NotificationsTab with the view model matching that type. All three
 * tabs share one nav controller and one action callback. The instance holds all three view models,
 * so switching tabs picks one of the existing view models rather than building a new one.
 */
package com.cytario.pages.presentation.notification

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AnnouncementsNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.NotificationsTab
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType

internal class NotificationTabContentLambda(
    private val navController: NavHostController,
    private val onAction: (NotificationScreenUiActions) -> Unit,
    private val allNotificationsViewModel: AllNotificationsViewModel,
    private val activitiesNotificationsViewModel: ActivitiesNotificationsViewModel,
    private val announcementsNotificationsViewModel: AnnouncementsNotificationsViewModel,
) : @Composable (NotificationType) -> Unit {

    @Composable
    override fun invoke(type: NotificationType) {
        // ALL, ACTIVITIES and ANNOUNCEMENTS each map to their own view model. The same onAction
        // goes to every tab, so screen actions from any tab reach one handler. For example, a tab
        // reporting OnNotificationSeen lands in the same place whichever type is shown.
        when (type) {
            NotificationType.ALL -> {
                NotificationsTab(
                    navController = navController,
                    onAction = onAction,
                    viewModel = allNotificationsViewModel,
                )
            }

            NotificationType.ACTIVITIES -> NotificationsTab(
                navController = navController,
                onAction = onAction,
                viewModel = activitiesNotificationsViewModel,
            )

            NotificationType.ANNOUNCEMENTS -> NotificationsTab(
                navController = navController,
                onAction = onAction,
                viewModel = announcementsNotificationsViewModel,
            )
        }
    }
}
