/*
 * Turns the notification screen's UI actions into state changes and use-case calls, starting from
 * initialState. For tab and dialog events, handleAction copies the current ui model with one field
 * changed. For back, it emits a separate PopUp state. It runs the two use cases through the base
 * class's collect, whose mappers build new sticky states. When the current ui model is null, each
 * copy also gives null, and that null is what updateUiModel receives.
 */
package com.cytario.pages.presentation.notification

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnBackClicked
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnDeleteAllNotificationsClicked
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnDeleteAllNotificationsConfirmed
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnDeleteAllNotificationsDismissed
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnNotificationSeen
import com.cytario.pages.presentation.notification.NotificationScreenUiActions.OnTabSelected
import com.cytario.services.lite.notification.domain.entity.notification.NotificationSeenRequest
import com.cytario.services.lite.notification.domain.usecase.DeleteAllNotificationsUseCase
import com.cytario.services.lite.notification.domain.usecase.MarkNotificationAsSeenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationScreenViewModel @Inject constructor(
    private val deleteAllNotificationsUseCase: DeleteAllNotificationsUseCase,
    private val markNotificationAsSeenUseCase: MarkNotificationAsSeenUseCase,
) : BaseViewModel<NotificationScreenUiModel, UiState<NotificationScreenUiModel>, NotificationScreenUiActions>(
    initialState = initialState,
) {

    override fun handleAction(action: NotificationScreenUiActions) {
        when (action) {
            is OnBackClicked -> {
                // Back leaves the ui model unchanged and only emits PopUp(false) as a loose state.
                emitLooseState(LooseState.PopUp(false))
            }

            is OnTabSelected -> {
                // Only selectedTab changes, so flags such as isMenuActionLoading from a deletion
                // that is still running keep their values.
                val uiModel = currentState.uiModel
                updateUiModel(uiModel?.copy(selectedTab = action.tab))
            }

            // Opening or closing the dialog only flips showDeleteAllNotificationsDialog; nothing
            // is deleted until OnDeleteAllNotificationsConfirmed arrives.
            OnDeleteAllNotificationsClicked -> {
                val uiModel = currentState.uiModel
                updateUiModel(uiModel?.copy(showDeleteAllNotificationsDialog = true))
            }

            OnDeleteAllNotificationsDismissed -> {
                val uiModel = currentState.uiModel
                updateUiModel(uiModel?.copy(showDeleteAllNotificationsDialog = false))
            }

            // Each mapper reads currentState when it runs, not when the action arrives, so a tab
            // change made during deletion survives in the state that loading, failure or success
            // produces.
            OnDeleteAllNotificationsConfirmed -> {
                // This closes the dialog through the same dismiss path that the cancel button
                // uses.
                sendAction(OnDeleteAllNotificationsDismissed)
                // Loading and failure only toggle isMenuActionLoading; success sets
                // isAllNotificationsDeleted and ends the loading. No snackbar is shown on error.
                collect(
                    dataResultFlow = deleteAllNotificationsUseCase(),
                    loadingStateProvider = {
                        StickyState.Success(currentState.uiModel?.copy(isMenuActionLoading = true))
                    },
                    action = action,
                    showErrorState = false,
                    showErrorDialog = false,
                    showErrorMessages = false,
                    errorMapper = {
                        StickyState.Success(currentState.uiModel?.copy(isMenuActionLoading = false))
                    },
                    successMapper = {
                        val uiModel = currentState.uiModel

                        StickyState.Success(
                            uiModel?.copy(
                                isMenuActionLoading = false,
                                isAllNotificationsDeleted = true,
                            )
                        )
                    },
                )
            }

            is OnNotificationSeen -> {
                // isSeen is nullable and the check is != true, so both false and null count as
                // unseen; only true skips the branch.
                val notification = action.notification

                /*
                 * Check If This Notification Was Not Seen Before
                 * Otherwise, Do Nothing
                 * */
                if (notification.isSeen != true) {
                    val uiModel = currentState.uiModel

                    // lastSeenNotification is set for an unseen notification of any type, whether
                    // or not the server call below runs.
                    updateUiModel(
                        uiModel?.copy(
                            lastSeenNotification = action.notification,
                        )
                    )

                    /*
                     * Only Mark It As Seen On The Server For Type 2
                     * */
                    if (notification.typeId == 2) {
                        // The request carries only the notification's id.
                        val markNotificationAsSeenUseCaseRequest = NotificationSeenRequest(
                            notification.id,
                        )

                        // Runs silently, with no loading, error or snackbar; the state stays as it
                        // is.
                        collect(
                            dataResultFlow = markNotificationAsSeenUseCase(
                                markNotificationAsSeenUseCaseRequest,
                            ),
                            showErrorState = false,
                            showErrorDialog = false,
                            showErrorMessages = false,
                            action = action,
                        )
                    }
                }
            }
        }
    }
}
