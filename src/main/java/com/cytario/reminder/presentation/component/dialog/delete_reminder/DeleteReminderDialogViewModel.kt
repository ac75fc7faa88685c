/*
 * Drives the delete-reminder confirmation dialog: it reads which reminder to delete from the
 * navigation route in the saved state and, on a delete action, starts a child or main reminder
 * deletion through the matching use case. Both requests share the same callbacks, so loading,
 * success, failure and completion look the same to the dialog whichever kind is deleted. On
 * success it sends a DeleteReminderResult back to the previous screen, on failure it shows the
 * error and closes, and on completion it emits ClearedAll through RemindersUtil.
 */
package com.cytario.reminder.presentation.component.dialog.delete_reminder

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.core.domain.new_base.entity.DataResult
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
import kotlin.reflect.typeOf

/**
 * Starts as a success state with both parts of the UI model showing content, so the dialog opens
 * ready to confirm.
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
     * The route is decoded once at construction; reminderId and both coin symbols are nullable,
     * and which of them are set decides the requests below.
     */
    private val dialogRoute =
        saveStateHandle.toRoute<NavRoutes.Reminders.DeleteReminderDialogRoute>()

    override fun reduceState(action: DeleteReminderDialogUiActions) {
        when (action) {
            DeleteReminderDialogUiActions.DismissDialog -> {
                updateState(LooseState.PopUp(false))
            }

            DeleteReminderDialogUiActions.DeleteReminder -> {
                val baseCoinSymbol = dialogRoute.baseCoinSymbol
                val quoteCoinSymbol = dialogRoute.quoteCoinSymbol
                val reminderId = dialogRoute.reminderId

                // A non-null reminderId selects a child reminder delete.
                if (reminderId != null) {
                    collectFlow(
                        deleteChildReminderUseCase.deleteChildReminder(reminderId),
                        action = action,
                        showLoading = false,
                        onLoading = ::showDeleting,
                        onSuccess = { response -> updateState(deletedResult(response.message)) },
                        onError = ::deleteFailed,
                        onComplete = ::notifyCleared,
                    )
                }

                // Both symbols must be set for a main reminder delete, so with only one set this
                // branch is skipped. If the route carries an id and both symbols, both requests
                // start; if it carries neither, the action does nothing.
                if (baseCoinSymbol != null && quoteCoinSymbol != null) {
                    // Main reminders are keyed by the lowercased pair of coin symbols.
                    val id = baseCoinSymbol.lowercase() + quoteCoinSymbol.lowercase()
                    // With base "BTC" and quote "USDT", the id passed here is "btcusdt".
                    collectFlow(
                        deleteMainReminderUseCase.deleteMainReminder(id),
                        action = action,
                        showLoading = false,
                        onLoading = ::showDeleting,
                        onSuccess = { response -> updateState(deletedResult(response.message)) },
                        onError = ::deleteFailed,
                        onComplete = ::notifyCleared,
                    )
                }
            }
        }
    }

    // The delete button shows its progress and the ways to dismiss wait while the request runs.
    private fun showDeleting() = updateUiModel(DeleteReminderDialogUiModel(ViewState.Loading, ViewState.Disabled))

    // The list learns what was deleted through the result sent back to it.
    private fun deletedResult(message: String?) = LooseState.NavigateResultBack<DeleteReminderResult>(
        DeleteReminderResult(
            message = message.orEmpty(),
            reminderId = dialogRoute.reminderId,
            baseCoinSymbol = dialogRoute.baseCoinSymbol,
            quoteCoinSymbol = dialogRoute.quoteCoinSymbol,
        ),
        typeOf<DeleteReminderResult>(),
    )

    // A failed delete closes the dialog with the server's message and sends no result.
    private fun deleteFailed(error: DataResult.Error) {
        // The error message is posted before the dialog is closed.
        updateState(LooseState.ShowMessage(isError = true, message = error.message))
        updateState(LooseState.PopUp(false))
    }

    // Listeners get ClearedAll when the request completes, in viewModelScope, so it stops if the
    // view model is cleared.
    private fun notifyCleared() {
        viewModelScope.launch { remindersUtil.mutableEvents.emit(TargetEvent.ClearedAll) }
    }
}
