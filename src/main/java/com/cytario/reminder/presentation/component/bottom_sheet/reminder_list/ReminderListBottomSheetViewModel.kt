package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ReminderListBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCoinInformationUseCase: GetCoinInformationUseCase,
    private val getRemindersListUseCase: GetRemindersListUseCase
) : BaseViewModel<ReminderListBottomSheetUiModel, UiState<out ReminderListBottomSheetUiModel>, ReminderListBottomSheetUiActions>(
    initialState = StickyState.Success(
        ReminderListBottomSheetUiModel(
            coinDetails = null,
            pagingState = PagingState(),
            reminderRemaining = 0,
            reminderTotal = 0
        )
    )
) {
    /**
     * Coin id and quote come from the navigation route and stay fixed for this sheet.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Reminders.ReminderListBottomSheetRoute>()

    init {
        // Starts the chain: coin info loads first and only its success requests the reminder list.
        sendEvent(ReminderListBottomSheetUiActions.GetCoinInfo)
    }

    override fun handleAction(action: ReminderListBottomSheetUiActions) {
        when (action) {

            ReminderListBottomSheetUiActions.CloseSheet -> {
                sendUINavigation(LooseState.PopUp(false))
            }

            ReminderListBottomSheetUiActions.GetCoinInfo -> {
                doCall(
                    callResult = getCoinInformationUseCase(route.coinId),
                    // keeps the current content on screen while loading
                    onLoading = { StickyState.Success(currentState.uiModel) },
                    action = action,
                    isSilent = true,
                    onSuccessThen = onGetCoinInfoSuccessThen,
                    onSuccess = onGetCoinInfoSuccess
                )
            }

            ReminderListBottomSheetUiActions.GetReminderList -> {
                // Does nothing while the ui model is null, since paging needs the current nextKey.
                currentState.uiModel?.let { uiModel ->
                    doCall(
                        callResult = getRemindersListUseCase.getRemindersList(
                            route.coinId,
                            uiModel.pagingState.nextKey.toString()
                        ),
                        onLoading = {
                            StickyState.Success(
                                uiModel.copy(pagingState = uiModel.pagingState.copy(isLoading = true))
                            )
                        },
                        action = action,
                        isSilent = uiModel.pagingState.nextKey == 1,
                        onSuccess = onGetReminderListSuccess
                    )
                }
            }

            ReminderListBottomSheetUiActions.NavigateToAddReminder -> {
                sendUINavigation(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            coinId = route.coinId,
                            isAddAction = true,
                            coinName = route.quote
                        )
                    )
                )
            }

            // Deleting all passes a null reminder id with the coin id and name, so the dialog
            // targets the whole coin.
            ReminderListBottomSheetUiActions.DeleteAllReminder -> {
                sendUINavigation(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = null,
                            coinId = route.coinId,
                            coinName = route.quote
                        )
                    )
                )
            }

            is ReminderListBottomSheetUiActions.DeleteReminder -> {
                // Deleting one passes only the reminder id; a missing id becomes an empty string.
                sendUINavigation(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = action.reminder.id.orEmpty(),
                            coinId = null,
                            coinName = null
                        )
                    )
                )
            }

            ReminderListBottomSheetUiActions.RefreshReminders -> {
                // Reset paging first so GetReminderList reads the initial nextKey and the merge in
                // the handler starts from no items.
                reduceStickyUiModel(currentState.uiModel?.copy(pagingState = PagingState()))
                sendEvent(ReminderListBottomSheetUiActions.GetReminderList)
            }

            is ReminderListBottomSheetUiActions.ShowSuccessToast -> {
                sendUINavigation(
                    LooseState.ShowMessage(
                        message = action.message,
                        isError = false
                    )
                )
            }
        }
    }
}
