package com.cytario.pages.presentation.notification.tab

import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import androidx.compose.runtime.LaunchedEffect
import com.cytario.pages.presentation.notification.NotificationScreenUiActions
import com.cytario.pages.presentation.notification.component.NotificationDescriptionDialog
import com.cytario.pages.presentation.notification.component.NotificationItemCard
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel

/**
 * A single notifications tab. Card clicks and the seen mark go to the parent screen, while the
 * description dialog and opening entity details go to this tab's view model.
 */
@Composable
fun NotificationsTab(
    navController: NavHostController,
    onAction: (NotificationScreenUiActions) -> Unit,
    viewModel: NotificationsTabViewModel,
) {
    val newState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = newState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = NotificationsTabActionHandler(viewModel, 0)::invoke,
        listContent = { model, _ ->
            if (model != null) {
                // Nothing is drawn while the model is null, so no list appears until state
                // arrives.
                // Description clicks both show the dialog here and mark the item as read on the
                // parent; removing either call breaks one of the two behaviours.
                itemsIndexed(model.pagingState.items) { index, item ->
                    NotificationItemCard(
                        item = item,
                        onCardClicked = {
                            onAction(NotificationScreenUiActions.OnNotificationSeen(item))
                        },
                        onDescriptionClicked = {
                            viewModel.sendAction(NotificationsTabUiActions.OnShowDescriptionClicked(item))
                            onAction(NotificationScreenUiActions.OnNotificationSeen(item))
                        },
                        onEntityDetailsClicked = {
                            viewModel.sendAction(NotificationsTabUiActions.OnEntityDetailsClicked(item))
                        },
                    )
                    // The next page is asked for when the last item shows.
                    val paging = model.pagingState
                    if (index == paging.items.lastIndex && !paging.endReached && !paging.isLoading && !paging.isError) {
                        LaunchedEffect(paging.nextKey) { NotificationsTabActionHandler(viewModel, 2).invoke() }
                    }
                }
            }
        },
    )
    newState.value.uiModel?.selectedNotificationData?.let { data ->
        NotificationDescriptionDialog(
            onDismiss = NotificationsTabActionHandler(viewModel, 1)::invoke,
            onOpenInBrowser = { viewModel.sendAction(NotificationsTabUiActions.OnOpenNotificationInBrowserClicked(it)) },
            data = data,
        )
    }
}
