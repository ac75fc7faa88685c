package com.cytario.pages.presentation.notification.tab

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pages.presentation.notification.component.NotificationItemCard
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel

/**
 * A single notifications tab. Card and description clicks go to the parent screen, while marking
 * as read and opening entity details go to this tab's view model.
 */
@Composable
fun NotificationsTab(
    navController: NavHostController,
    notificationsScreenSendAction: (UiAction) -> Unit,
    viewModel: NotificationsTabViewModel,
) {
    val newState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        screenTitleViewData = null,
        navController = navController,
        newState = newState,
        effects = viewModel.effects,
        sendAction = viewModel::sendAction,
        onBack = { viewModel.sendAction(CommonScreenAction.CloseScreen) },
        centerView = { model, _ ->
            if (model != null) {
                // Nothing is drawn while the model is null, so no list appears until state
                // arrives.
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Description clicks both show the dialog on the parent and mark the item as
                    // read here; removing either call breaks one of the two behaviours.
                    itemsIndexed(model.notifications) { _, item ->
                        NotificationItemCard(
                            item = item,
                            onCardClicked = {
                                notificationsScreenSendAction(NotificationsScreenUiActions.OnNotificationClicked(item))
                            },
                            onDescriptionClicked = {
                                notificationsScreenSendAction(NotificationsScreenUiActions.ShowDescription(item))
                                viewModel.sendAction(NotificationsTabUiActions.MarkAsRead(item))
                            },
                            onEntityDetailsClicked = {
                                viewModel.sendAction(NotificationsTabUiActions.OpenEntityDetails(item))
                            },
                        )
                    }
                }
            }
        },
        floatingButton = {},
        screenGuidanceContent = { GuidanceContent(viewModel = viewModel) }
    )

}
