/*
 * Drives one notifications tab for a single notification type. Actions reach handleAction, which
 * loads pages through the use case, opens and closes the description dialog, navigates, opens URLs
 * and marks items seen. Loading starts at creation and on refresh. Each request uses the paging
 * state's nextKey and passes its results to NotificationsTabActionMapper, which reads this view
 * model's current state to build the next one. The paging items list is shared mutable state: the
 * success mapper appends to it, and seen-marking replaces entries in it without emitting a new
 * state.
 */
package com.cytario.pages.presentation.notification.tab.base

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pages.presentation.notification.entity.NotificationDescriptionDialogData
import com.cytario.pages.presentation.notification.tab.NotificationsTabActionMapper
import com.cytario.services.lite.notification.domain.entity.notification.GetNotificationsRequest
import com.cytario.services.lite.notification.domain.entity.notification.Notification
import com.cytario.services.lite.notification.domain.entity.notification.NotificationType
import com.cytario.services.lite.notification.domain.usecase.GetNotificationsUseCase

open class NotificationsTabViewModel(
    private val notificationType: NotificationType,
    private val getNotificationsUseCase: GetNotificationsUseCase,
) : BaseViewModel<
    NotificationsTabUiModel,
    UiState<NotificationsTabUiModel>,
    NotificationsTabUiActions>(
    StickyState.Success(NotificationsTabUiModel()),
) {

    /**
     * The first page is requested as soon as the view model exists, so the screen does not need to
     * send anything to start loading.
     */
    init {
        sendAction(NotificationsTabUiActions.LoadNotifications)
    }

    override fun handleAction(action: NotificationsTabUiActions) {
        when (action) {
            is NotificationsTabUiActions.LoadNotifications -> {
                val currentUiModel = currentState().uiModel
                // Only pages after the first get the loading flag here. OnRefresh sets isLoading
                // itself before it sends this action.
                if (currentUiModel?.pagingState?.isFirstPage == false) {
                    emitState(
                        StickyState.Success(
                            currentUiModel.copy(
                                pagingState =
                                    currentUiModel.pagingState.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false,
                                    ),
                            ),
                        ),
                    )
                }

                // A null model falls back to page 1. Otherwise nextKey is used, which the success
                // mapper advances after each non-empty page.
                val page =
                    currentState().uiModel
                        ?.pagingState
                        ?.nextKey ?: 1

                // A failed first page shows the full-screen error; a failed later page only marks
                // the paging state (the error mapper).
                val isFirstPage = currentState().uiModel?.pagingState?.isFirstPage == true
                // Each mapper call builds a new NotificationsTabActionMapper, mode 1 for errors
                // and mode 2 for successes, and casts its untyped result back to a UiState.
                collect(
                    dataResultFlow = getNotificationsUseCase(
                        GetNotificationsRequest(
                            type = notificationType,
                            page = page,
                        ),
                    ),
                    action = action,
                    showErrorState = isFirstPage,
                    showErrorDialog = false,
                    errorMapper = { NotificationsTabActionMapper(this, 1)(it) as UiState<NotificationsTabUiModel>? },
                    successMapper = { NotificationsTabActionMapper(this, 2)(it) as UiState<NotificationsTabUiModel>? },
                )
            }

            is NotificationsTabUiActions.OnShowDescriptionClicked ->
                updateUiModel(
                    currentState().uiModel?.copy(
                        selectedNotificationData =
                            NotificationDescriptionDialogData(
                                title = action.notification.title,
                                link = action.notification.link,
                                description = action.notification.description.orEmpty(),
                            ),
                    ),
                )

            is NotificationsTabUiActions.OnEntityDetailsClicked ->
                action.notification.entityId?.let {
                    // Notifications without an entityId do nothing, and the id is converted to an
                    // Int for the route.
                    val navRoute = NavRoutes.DualInvestment.InvestmentHistoryDetails(investmentId = it.toInt())
                    // Navigation is emitted as a LooseState rather than replacing the sticky
                    // screen state.
                    emitState(LooseState.Navigation(navRoute))
                }

            is NotificationsTabUiActions.OnDismissDescriptionDialog ->
                updateUiModel(
                    currentState().uiModel?.copy(
                        selectedNotificationData = null,
                    ),
                )

            is NotificationsTabUiActions.OnRefresh -> {
                // Replacing the whole PagingState drops the loaded items and resets nextKey to
                // PagingState's default, so the following load starts over.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(isLoading = true),
                        ),
                    ),
                )
                // This is sent after the emit so that LoadNotifications reads the reset paging
                // state.
                sendAction(NotificationsTabUiActions.LoadNotifications)
            }

            is NotificationsTabUiActions.OnAllNotificationsDeleted -> {
                // The list is cleared locally without any request, and the dialog selection is
                // kept.
                emitState(
                    StickyState.Success(
                        currentState().uiModel?.copy(
                            pagingState = PagingState(isEmpty = true),
                        ),
                    ),
                )
            }

            is NotificationsTabUiActions.OnOpenNotificationInBrowserClicked -> {
                // The description dialog is closed before the URL is opened.
                sendAction(NotificationsTabUiActions.OnDismissDescriptionDialog)
                emitState(LooseState.OpenUrl(action.url))
            }

            is NotificationsTabUiActions.OnNotificationSeen -> {
                // With no model or no items, nothing happens.
                val items = currentState().uiModel?.pagingState?.items
                if (items != null) {
                    // The match relies on Notification's equality, and the first equal entry is
                    // used.
                    val index = items.indexOf(action.notification)
                    if (index > -1) {
                        val notification = items.get(index)
                        // The entry is replaced in place with a copy that has isSeen set to true,
                        // and no state is emitted here.
                        items[index] =
                            Notification(
                                id = notification.id,
                                description = notification.description,
                                summary = notification.summary,
                                icon = notification.icon,
                                link = notification.link,
                                date = notification.date,
                                isSeen = true,
                                category = notification.category,
                                title = notification.title,
                                priority = notification.priority,
                                entityType = notification.entityType,
                                entityId = notification.entityId,
                                status = notification.status,
                            )
                    }
                }
            }
        }
    }
}
