package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.utils.RemindersUtil
import com.cytario.core.domain.utils.TargetEvent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.reminder.domain.usecase.DeleteChildReminderUseCase
import com.cytario.services.reminder.domain.usecase.DeleteMainReminderUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Confirmation dialog for deleting one reminder. It opens in a success state with both view states
 * showing content, so nothing loads before the user confirms.
 */
@HiltViewModel
internal class DeleteReminderDialogViewModel @Inject constructor(
    saveStateHandle: SavedStateHandle,
    private val deleteChildReminderUseCase: DeleteChildReminderUseCase,
    private val deleteMainReminderUseCase: DeleteMainReminderUseCase,
    private val remindersUtil: RemindersUtil,
) : BaseViewModel<
        DeleteReminderDialogUiModel,
        UiState<DeleteReminderDialogUiModel>,
        DeleteReminderDialogUiActions,
        >(StickyState.Success(DeleteReminderDialogUiModel(ViewState.Content, ViewState.Content))) {

    /**
     * Read once from the saved state. The reminder id and both coin symbols are nullable, and
     * which ones are present decides which delete request runs.
     */
    private val dialogRoute =
        saveStateHandle.toRoute<NavRoutes.Reminders.DeleteReminderDialogRoute>()

    override fun reduceState(action: DeleteReminderDialogUiActions) {
        when (action) {
            DeleteReminderDialogUiActions.DismissDialog -> {
                // Closing without deleting pops the dialog with false instead of a result.
                submitState(LooseState.PopUp(false))
            }

            DeleteReminderDialogUiActions.DeleteReminder -> {
                val baseCoinSymbol = dialogRoute.baseCoinSymbol
                val quoteCoinSymbol = dialogRoute.quoteCoinSymbol
                val reminderId = dialogRoute.reminderId

                // The two branches are independent. A route carrying an id and both symbols runs
                // both requests, and each one pops on its own outcome.
                if (reminderId != null) {
                    deleteChildReminderUseCase.deleteChildReminder(reminderId).collect(
                        onSuccess = { response ->
                            submitState(
                                LooseState.PopUp(
                                    result = DeleteReminderResult(
                                        message = response.message,
                                        reminderId = dialogRoute.reminderId,
                                        baseCoinSymbol = dialogRoute.baseCoinSymbol,
                                        quoteCoinSymbol = dialogRoute.quoteCoinSymbol,
                                    ),
                                ),
                            )
                        },
                        action = action,
                        showLoading = false,
                        onFailure = { submitState(LooseState.PopUp(false)) },
                        onCompletion = {
                            viewModelScope.launch {
                                // Listeners get ClearedAll when the request completes. It is
                                // launched in viewModelScope, so it stops if the view model is
                                // cleared.
                                remindersUtil.mutableEvents.emit(TargetEvent.ClearedAll)
                            }
                        },
                    )
                }

                if (baseCoinSymbol != null && quoteCoinSymbol != null) {
                    // Main reminders are keyed by the lowercased pair of coin symbols.
                    val id = baseCoinSymbol.lowercase() + quoteCoinSymbol.lowercase()
                    // For example, "BTC" and "USDT" give the id "btcusdt".
                    deleteMainReminderUseCase.deleteMainReminder(id).collect(
                        onSuccess = { response ->
                            submitState(
                                LooseState.PopUp(
                                    result = DeleteReminderResult(
                                        message = response.message,
                                        reminderId = dialogRoute.reminderId,
                                        baseCoinSymbol = dialogRoute.baseCoinSymbol,
                                        quoteCoinSymbol = dialogRoute.quoteCoinSymbol,
                                    ),
                                ),
                            )
                        },
                        action = action,
                        showLoading = false,
                        onFailure = { submitState(LooseState.PopUp(false)) },
                        onCompletion = {
                            viewModelScope.launch {
                                // This sends the same completion event as the child branch.
                                remindersUtil.mutableEvents.emit(TargetEvent.ClearedAll)
                            }
                        },
                    )
                }
            }
        }
    }
}
