/*
 * Drives the reminder list bottom sheet for one coin, taken from the navigation route. On creation
 * it loads coin information. Success stores the details and then requests a reminder page, and
 * each page is appended to the paging state. Navigation actions emit loose states that open the
 * add, edit or delete screens, and a successful delete sends RefreshReminders, which resets paging
 * and loads again. Handlers replace copies of one sticky ui model.
 */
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

/**
 * Starts as a success state with no coin details, empty paging and zero counts, which the loads
 * then fill in.
 */
@HiltViewModel
internal class ReminderListBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getCoinInformationUseCase: GetCoinInformationUseCase,
    private val getRemindersListUseCase: GetRemindersListUseCase
) : BaseViewModel<ReminderListBottomSheetUiModel, UiState<ReminderListBottomSheetUiModel>, ReminderListBottomSheetUiActions>(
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
     * Supplies coinId and quote. The add and delete-all actions use coinId as the base symbol.
     */
    private val route = savedStateHandle.toRoute<NavRoutes.Reminders.ReminderListBottomSheetRoute>()

    /**
     * Starts the load chain. Reminders are requested only after coin info succeeds.
     */
    init {
        sendAction(ReminderListBottomSheetUiActions.GetCoinInfo)
    }

    override fun handleAction(action: ReminderListBottomSheetUiActions) {
        when (action) {

            ReminderListBottomSheetUiActions.CloseSheet -> {
                sendLooseState(LooseState.PopUp(false))
            }

            // keeps the current content on screen while loading
            ReminderListBottomSheetUiActions.GetCoinInfo -> {
                // The details are stored first, and only then is GetReminderList sent.
                collectFlow(
                    getCoinInformationUseCase(route.coinId),
                    action = action,
                    showLoading = false,
                    onSuccess = { onGetCoinInfoSuccess(it); onGetCoinInfoSuccessThen(it) },
                )
            }

            ReminderListBottomSheetUiActions.GetReminderList -> {
                // Requests the page in pagingState.nextKey and does nothing when there is no ui
                // model. The success handler appends the page to the loaded items and sets nextKey
                // to page plus one, so page "2" gives 3. endReached is set when page equals
                // lastPage. Remaining is the limit minus all loaded sub-reminders: a limit of "10"
                // with groups of 3 and 2 leaves 5.
                currentState.uiModel?.let { uiModel ->
                    collectFlow(
                        getRemindersListUseCase.getRemindersList(
                            route.coinId,
                            uiModel.pagingState.nextKey.toString()
                        ),
                        onLoading = {
                            updateUiModel(uiModel.copy(pagingState = uiModel.pagingState.copy(isLoading = true)))
                        },
                        action = action,
                        showLoading = false,
                        onSuccess = { onGetReminderListSuccess(it) }
                    )
                }
            }

            ReminderListBottomSheetUiActions.NavigateToAddReminder -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            baseSymbol = route.coinId,
                            quoteSymbol = route.quote
                        )
                    )
                )
            }

            is ReminderListBottomSheetUiActions.EditReminder -> {
                // Takes the symbols from the reminder group rather than from the route.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            editMode = true,
                            baseSymbol = action.reminder.coinSymbol,
                            quoteSymbol = action.reminder.quoteCurrency,
                            reminderItem = action.subReminder
                        )
                    )
                )
            }

            // Deleting all passes a null reminder id with the market's symbols, so the dialog
            // targets the whole market.
            ReminderListBottomSheetUiActions.DeleteAllReminder -> {
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = null,
                            baseCoinSymbol = route.coinId,
                            quoteCoinSymbol = route.quote
                        )
                    )
                )
            }

            is ReminderListBottomSheetUiActions.DeleteMarketReminders -> {
                // Targets the group's own market rather than the route's.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = null,
                            baseCoinSymbol = action.reminder.coinSymbol,
                            quoteCoinSymbol = action.reminder.quoteCurrency
                        )
                    )
                )
            }

            is ReminderListBottomSheetUiActions.DeleteReminder -> {
                // Passes only the id, and a null id becomes an empty string.
                sendLooseState(
                    LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = action.reminder.id.orEmpty()
                        )
                    )
                )
            }

            ReminderListBottomSheetUiActions.RefreshReminders -> {
                // Paging is reset before the load is sent, so the request uses the fresh nextKey
                // and the page is appended to empty items instead of to the pages already shown.
                updateUiModel(currentState.uiModel?.copy(pagingState = PagingState()))
                sendAction(ReminderListBottomSheetUiActions.GetReminderList)
            }

            is ReminderListBottomSheetUiActions.ShowSuccessToast -> {
                sendLooseState(LooseState.ShowMessage(message = action.message, isError = false))
            }
        }
    }
}
