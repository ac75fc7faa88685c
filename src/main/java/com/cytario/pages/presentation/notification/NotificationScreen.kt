/*
 * Shows the notification center: a toolbar with a clear-all action, one tab per NotificationType,
 * and a crossfaded body for the selected tab. NotificationScreenViewModel holds the screen state:
 * the selected tab, the delete-all dialog flag, menu loading, the last seen notification and the
 * all-deleted flag. Each tab has its own view model for its list. User input goes to the screen
 * view model as actions, and screen-level changes are then pushed to all three tab view models so
 * their lists stay consistent.
 */
package com.cytario.pages.presentation.notification

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.Crossfade
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.NotificationsToolbar
import com.cytario.core.ui.component.TabItem
import com.cytario.pages.presentation.notification.component.DeleteAllNotificationsDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.pages.presentation.notification.tab.ActivitiesNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AllNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.AnnouncementsNotificationsViewModel
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import ir.myter.bit24.R

/**
 * All four view models are resolved here and passed down, so the tab content and the sync effects
 * below act on these same instances.
 */
@Composable
fun NotificationScreen(
    navController: NavHostController,
    viewModel: NotificationScreenViewModel = hiltViewModel(),
    allNotificationsViewModel: AllNotificationsViewModel = hiltViewModel(),
    activitiesNotificationsViewModel: ActivitiesNotificationsViewModel = hiltViewModel(),
    announcementsNotificationsViewModel: AnnouncementsNotificationsViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates made in the background are only picked up on return.
    val screenUiState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = screenUiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = { screenUiModel ->
            NotificationsToolbar(
                isLoading = screenUiModel?.isMenuActionLoading == true,
                onBackClick = { viewModel.sendAction(NotificationScreenUiActions.OnBackClicked) },
                onClearAllClick = { viewModel.sendAction(NotificationScreenUiActions.OnDeleteAllNotificationsClicked) },
            )
        },
        content = { screenUiModel ->
            NotificationScreenContent(
                uiModel = screenUiModel,
                onAction = viewModel::sendAction,
                navController = navController,
                allNotificationsViewModel = allNotificationsViewModel,
                activitiesNotificationsViewModel = activitiesNotificationsViewModel,
                announcementsNotificationsViewModel = announcementsNotificationsViewModel
            )
            if (screenUiModel.showDeleteAllNotificationsDialog) {
                // This is drawn after the content so it appears above it. Dismiss and confirm only
                // send actions; the view model decides when the flag goes false and the dialog
                // disappears.
                DeleteAllNotificationsDialog(
                    onDismiss = { viewModel.sendAction(NotificationScreenUiActions.OnDeleteAllNotificationsDismissed) },
                    onClearAllNotificationsConfirmed = {
                        viewModel.sendAction(NotificationScreenUiActions.OnDeleteAllNotificationsConfirmed)
                    },
                )
            }
        },
    )
}

@Composable
fun NotificationScreenContent(
    uiModel: NotificationScreenUiModel,
    onAction: (NotificationScreenUiActions) -> Unit,
    navController: NavHostController,
    allNotificationsViewModel: AllNotificationsViewModel,
    activitiesNotificationsViewModel: ActivitiesNotificationsViewModel,
    announcementsNotificationsViewModel: AnnouncementsNotificationsViewModel
) {
    // Keep every tab's list in sync with deletions and seen notifications
    LaunchedEffect(uiModel.isAllNotificationsDeleted) {
        // The effect restarts whenever the flag changes, including the first composition. The
        // guard means a false value sends nothing, while each change to true sends one delete
        // notice to every tab.
        if (uiModel.isAllNotificationsDeleted) {
            allNotificationsViewModel.sendAction(NotificationsTabUiActions.OnAllNotificationsDeleted)
            activitiesNotificationsViewModel.sendAction(NotificationsTabUiActions.OnAllNotificationsDeleted)
            announcementsNotificationsViewModel.sendAction(NotificationsTabUiActions.OnAllNotificationsDeleted)
        }
    }
    // There is no guard here, so the current value is forwarded to all three tabs on the first
    // composition and again on every change.
    LaunchedEffect(uiModel.lastSeenNotification) {
        allNotificationsViewModel.sendAction(NotificationsTabUiActions.OnNotificationSeen(uiModel.lastSeenNotification))
        activitiesNotificationsViewModel.sendAction(NotificationsTabUiActions.OnNotificationSeen(uiModel.lastSeenNotification))
        announcementsNotificationsViewModel.sendAction(NotificationsTabUiActions.OnNotificationSeen(uiModel.lastSeenNotification))
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One TabItem is created per enum entry, in declaration order, with equal weight. The
            // when is used as an expression and must be exhaustive, so a new NotificationType will
            // not compile until it has a label here.
            NotificationType.entries.forEach { tab ->
                TabItem(
                    modifier = Modifier.weight(1f),
                    textResId = when (tab) {
                        NotificationType.ANNOUNCEMENTS -> R.string.announcements
                        NotificationType.ACTIVITIES -> R.string.activities
                        NotificationType.ALL -> R.string.all
                    },
                    selected = tab == uiModel.selectedTab,
                    onTabClicked = { onAction(NotificationScreenUiActions.OnTabSelected(tab)) }
                )
            }
        }
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem.divider
        )
        val tabContent = NotificationTabContentLambda(
            navController = navController,
            onAction = onAction,
            allNotificationsViewModel = allNotificationsViewModel,
            activitiesNotificationsViewModel = activitiesNotificationsViewModel,
            announcementsNotificationsViewModel = announcementsNotificationsViewModel,
        )
        // Crossfade passes each state it is animating to the content block. During a switch both
        // the outgoing and incoming tabs are composed, and each renders from its own value rather
        // than from uiModel.selectedTab.
        Crossfade(
            targetState = uiModel.selectedTab,
            content = { tabContent(it) }
        )

    }
}
