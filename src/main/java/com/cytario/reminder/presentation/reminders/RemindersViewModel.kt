/*
 * Holds the reminders screen state and turns each RemindersUiAction into state updates, paged
 * loads, toggle calls or navigation routes. GetRemindersList requests page nextKey filtered by
 * query, appends the rows to the pagination's item list and advances the key. RefreshPage replaces
 * the pagination with a new PagingState and loads again, and a query change goes through it.
 * Toggles track in-progress ids in togglingReminders while their call runs. Navigation, messages
 * and back are sent as LooseState values, while list data stays in StickyState.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.reminder.domain.usecase.GetRemindersListUseCase
import com.cytario.services.reminder.domain.usecase.ToggleChildReminderStatusUseCase
import com.cytario.services.reminder.domain.usecase.ToggleMainReminderStatusUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RemindersViewModel @Inject constructor(
    private val getRemindersListUseCase: GetRemindersListUseCase,
    private val toggleMainReminderStatusUseCase: ToggleMainReminderStatusUseCase,
    private val toggleChildReminderStatusUseCase: ToggleChildReminderStatusUseCase,
) : BaseViewModel<RemindersUiModel, UiState<RemindersUiModel>, RemindersUiAction>(StickyState.Success(RemindersUiModel())) {

    /**
     * Requests the first load on construction; currentModel below is a getter with no backing
     * field, so it can be used here even though it is declared later.
     */
    init {
        sendAction(RemindersUiAction.GetRemindersList)
    }

    /**
     * Yields a new default model each time the state has none, so changes made to its lists in
     * that case are not kept.
     */
    private val currentModel: RemindersUiModel
        get() = uiState.value.uiModel ?: RemindersUiModel()

    override fun handleAction(action: RemindersUiAction) {
        when (action) {
            RemindersUiAction.GetRemindersList -> {
                // Read before the call and passed as showLoading, so only a load with nextKey 1
                // asks for the loading indicator.
                val isFirstPage = uiState.value.uiModel?.remindersPagination?.nextKey == 1
                // The page key is sent as a string and the query as the filter; onLoading sets
                // isLoading, which the list checks before asking for more.
                collectFlow(
                    getRemindersListUseCase.getRemindersList(
                        filter = currentModel.query,
                        page = currentModel.remindersPagination.nextKey.toString()
                    ),
                    onLoading = {
                        updateUiModel(
                            uiModel = currentModel.copy(
                                remindersPagination = currentModel.remindersPagination.copy(isLoading = true)
                            )
                        )
                    },
                    action = action,
                    showLoading = isFirstPage,
                    onError = { error ->
                        updateState(if (currentModel.remindersPagination.nextKey != 1) {
                            // On a later page the rows already loaded stay shown, and only the
                            // pagination is marked isError with loading cleared.
                            StickyState.Success(
                                uiModel = uiState.value.uiModel?.copy(
                                    remindersPagination = currentModel.remindersPagination.copy(
                                        isLoading = false,
                                        isError = true
                                    )
                                )
                            )
                        } else {
                            // A failure on the first page shows the error state, retried by this action.
                            StickyState.Error(currentModel, error.message.orEmpty(), null, action)
                        })
                    },
                    onSuccess = { success ->
                        val data = success.data as? RemindersList
                        val remindersList =
                            data?.remindersList?.toMutableStateList()

                        // An empty first page without a search query is shown as the empty state
                        updateState(if (remindersList.isNullOrEmpty()
                                .and(currentModel.remindersPagination.nextKey == 1)
                                .and(currentModel.query.isBlank())
                                .not()
                        ) {
                            // Rows are appended in place to the current items list. The Success
                            // branch runs unless all three hold: no rows, nextKey 1, blank query.
                            // For example, an empty first page with query "BTC" still lands here,
                            // so the filtered list shows no rows instead of the empty state. A
                            // payload that is not a RemindersList counts as an empty page.
                            currentModel.remindersPagination.items.addAll(
                                remindersList.orEmpty()
                            )
                            // nextKey advances only while the server's lastPage string differs
                            // from the current key. For example, with lastPage "3" and key 2, the
                            // next key is 3. With key 3, the key stays 3 and the end is reached, as
                            // it is by an empty page.
                            StickyState.Success(
                                uiModel = currentModel.copy(
                                    remindersLimitOnEachCoin = data?.remindersLimitOnEachCoin.orEmpty(),
                                    remindersPagination = currentModel.remindersPagination.copy(
                                        isLoading = false,
                                        endReached = data?.remindersList.isNullOrEmpty() || data?.pagination?.lastPage.equals(
                                            currentModel.remindersPagination.nextKey.toString()
                                        ),
                                        isError = false,
                                        nextKey = if (!data?.pagination?.lastPage.equals(
                                                currentModel.remindersPagination.nextKey.toString()
                                            )
                                        ) currentModel.remindersPagination.nextKey + 1
                                        else currentModel.remindersPagination.nextKey,
                                    )
                                )
                            )
                        } else {
                            // Reached only for an empty first page with a blank query; the model
                            // is kept unchanged.
                            StickyState.Empty(uiModel = currentModel)
                        })
                    }
                )
            }

            // Only the pagination is reset; the query and coin choices stay in the model.
            RemindersUiAction.RefreshPage -> {
                updateState(
                    state = StickyState.Loading(
                        uiModel = currentModel.copy(
                            remindersPagination = PagingState()
                        )
                    )
                )
                // Sent after the reset so the load reads the new pagination's nextKey and items.
                sendAction(RemindersUiAction.GetRemindersList)
            }

            RemindersUiAction.ShowFilterSheet -> {
                val model = uiState.value.uiModel
                // Does nothing when the state holds no model; a blank query is sent as a null
                // coinSymbol.
                if (model != null) {
                    val searchQuery = model.query.takeIf { it.isNotBlank() }
                    updateState(
                        state = LooseState.Navigation(
                            route = NavRoutes.Reminders.CoinListBottomSheetRoute(
                                coinSymbol = searchQuery
                            )
                        )
                    )
                }
            }

            is RemindersUiAction.ChooseMarket -> {
                // Only stores the chosen base and quote coins; no reload follows.
                updateUiModel(uiModel = uiState.value.uiModel?.copy(
                    baseCoin = action.marketResult.baseCoinSymbol,
                    quoteCoin = action.marketResult.quoteCoinSymbol
                ))
            }

            is RemindersUiAction.NavigateToEditReminderScreen -> {
                // editMode true with the parent's coin symbol and quote currency plus the child
                // item to edit.
                updateState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            editMode = true,
                            baseSymbol = action.reminder.coinSymbol,
                            quoteSymbol = action.reminder.quoteCurrency,
                            reminderItem = action.subReminder
                        )
                    )
                )
            }

            // editMode false and no symbols or item are passed.
            RemindersUiAction.NavigateToAddAlertScreen -> {
                updateState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            editMode = false
                        )
                    )
                )
            }

            is RemindersUiAction.ToggleChildReminder -> {
                // A child without an id is skipped. Its id is added to togglingReminders on
                // loading and removed on completion, and the row reads that list as togglingList.
                // The error and success results are each built by a handler given the id and this
                // view model, then passed to updateState.
                val childReminderId = action.childReminder.id ?: return
                collectFlow(
                    toggleChildReminderStatusUseCase.toggleChildReminderStatus(childReminderId = childReminderId),
                        onLoading = {
                            currentModel.togglingReminders.add(childReminderId)
                        },
                        action = action,
                        showLoading = false,
                        onComplete = {
                            currentModel.togglingReminders.remove(childReminderId)
                        },
                        onError = { updateState(ToggleErrorHandler(childReminderId, this)(it)) },
                        onSuccess = { updateState(ReminderToggleHandler(childReminderId, this)(it)) }
                    )
            }

            is RemindersUiAction.ToggleMainReminder -> {
                // The main toggle is sent by the coin symbol; progress is tracked under its children's
                // ids, and the list finds the reminder by its customId.
                val symbol = action.reminder.coinSymbol ?: return
                // Children without an id are left out, so they are not marked while the call runs.
                val reminderIds = action.reminder.reminders.orEmpty().mapNotNull { it.id }
                // An error only restores a Success state with the current model, with no message
                // shown.
                collectFlow(
                    toggleMainReminderStatusUseCase.toggleMainReminderStatus(market = symbol),
                        onLoading = {
                            currentModel.togglingReminders.addAll(reminderIds)
                        },
                        action = action,
                        showLoading = false,
                        onComplete = {
                            currentModel.togglingReminders.removeAll(reminderIds)
                        },
                        onError = { updateState(StickyState.Success(uiModel = currentModel)) },
                        onSuccess = { updateState(TonalToggleHandler(action.reminder.customId, this)(it)) }
                    )
            }

            is RemindersUiAction.DeleteChildReminder -> {
                // Nothing is deleted here: the delete dialog route gets the child id, and the list
                // is refreshed when ResultActionHandler receives a successful
                // DeleteReminderResult.
                updateState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            reminderId = action.childReminder.id.orPlaceholder("-")
                        )
                    )
                )
            }

            is RemindersUiAction.DeleteMainReminder -> {
                // The main reminder is identified by its base and quote symbols, sent as empty
                // strings when null.
                updateState(
                    state = LooseState.Navigation(
                        route = NavRoutes.Reminders.DeleteReminderDialogRoute(
                            baseCoinSymbol = action.reminder.coinSymbol.orEmpty(),
                            quoteCoinSymbol = action.reminder.quoteCurrency.orEmpty()
                        )
                    )
                )
            }

            is RemindersUiAction.ShowSuccessMessage -> {
                // Shown as a non-error message.
                updateState(state = LooseState.ShowMessage(isError = false, message = action.message))
            }

            is RemindersUiAction.SetSelectedCoin -> {
                // A null coin or symbol clears the query to an empty string.
                updateUiModel(
                    uiModel = uiState.value.uiModel?.copy(
                        query = action.coin?.symbol.orEmpty()
                    )
                )
                // Refreshing loads the new query's results into a new PagingState rather than
                // adding them to the old items.
                sendAction(RemindersUiAction.RefreshPage)
            }

            RemindersUiAction.GoBack -> {
                updateState(state = LooseState.PopUp(true))
            }
        }
    }
}

