/*
 * Turns the notification screen's state into Compose content. An instance is a composable function
 * of the current ui model and a snackbar host state, and it keeps the screen view model, the nav
 * controller and the three tab view models it was built with. When it is invoked, it renders
 * NotificationScreenContent and sends every UI action to the screen view model's sendAction.
 */
package com.cytario.pages.presentation.notification

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AnnouncementsNotificationsViewModel

internal class NotificationScreenContentLambda(
    private val viewModel: NotificationScreenViewModel,
    private val navController: NavHostController,
    private val allNotificationsViewModel: AllNotificationsViewModel,
    private val activitiesNotificationsViewModel: ActivitiesNotificationsViewModel,
    private val announcementsNotificationsViewModel: AnnouncementsNotificationsViewModel,
) : @Composable (NotificationScreenUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override fun invoke(uiModel: NotificationScreenUiModel?, snackbarHostState: SnackbarHostState) {
        // A null ui model renders nothing, so the screen stays empty until the view model supplies
        // a model.
        uiModel?.let {
            NotificationScreenContent(
                uiModel = uiModel,
                onAction = viewModel::sendAction,
                navController = navController,
                allNotificationsViewModel = allNotificationsViewModel,
                activitiesNotificationsViewModel = activitiesNotificationsViewModel,
                announcementsNotificationsViewModel = announcementsNotificationsViewModel,
            )
        }
    }
}
