package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.util.common.ext.ConversionUtil

/**
 * After a successful delete, shows the returned message and reloads the reminders
 */
internal inline val ReminderListBottomSheetViewModel.onDeleteReminderResult
    get() = { it: DeleteReminderResult ->
        if (it.isSuccessful) {
            // Toast and refresh are queued in this order, so the message shows before the list
            // reloads.
            sendActions(ReminderListBottomSheetUiActions.ShowSuccessToast(it.message), ReminderListBottomSheetUiActions.RefreshReminders)
        }
    }

/**
 * Coin information loaded: continue with the reminders of the coin
 */
internal inline val ReminderListBottomSheetViewModel.onGetCoinInfoSuccessThen
    get() = { _: DataResult.Success<*> ->
        sendAction(ReminderListBottomSheetUiActions.GetReminderList)
    }

/**
 * Coin information loaded: store the coin details in the ui model
 */
internal inline val ReminderListBottomSheetViewModel.onGetCoinInfoSuccess
    get() = { it: DataResult.Success<*> ->
        updateUiModel(currentState.uiModel?.copy(coinDetails = it.data as? CoinDetails))
    }

/**
 * Reminders page loaded: the page's items go after the loaded ones, and the remaining count is the
 * coin's limit minus all its loaded reminders
 */
internal inline val ReminderListBottomSheetViewModel.onGetReminderListSuccess
    get() = { it: DataResult.Success<*> ->
        val remindersList = it.data as? RemindersList ?: RemindersList("", null, null, "0")
        val reminders = remindersList.remindersList.orEmpty()
        val remindersLimit = ConversionUtil.parseIntSafe(remindersList.remindersLimitOnEachCoin)
        currentState.uiModel?.let { uiModel ->
            val items = (uiModel.pagingState.items + reminders).toMutableStateList<MainReminder>()
            updateUiModel(
                uiModel.copy(
                    pagingState = uiModel.pagingState.copy(
                        isLoading = false,
                        items = items,
                        isEmpty = items.isEmpty(),
                        endReached = remindersList.pagination?.page == remindersList.pagination?.lastPage,
                        nextKey = ConversionUtil.parseIntSafe(remindersList.pagination?.page) + 1
                    ),
                    reminderRemaining = remindersLimit - items.sumOf { reminder -> reminder.reminders.orEmpty().size },
                    reminderTotal = remindersLimit
                )
            )
        }
    }
