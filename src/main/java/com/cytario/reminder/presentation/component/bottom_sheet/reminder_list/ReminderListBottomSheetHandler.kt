package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.util.common.ext.parseIntSafe

/**
 * After a successful delete, shows the returned message and reloads the reminders
 */
internal inline val ReminderListBottomSheetViewModel.onDeleteReminderResult
    get() = { it: DeleteReminderResult ->
        if (it.isSuccess) {
            // Toast and refresh are queued in this order, so the message shows before the list
            // reloads.
            sendEvent(ReminderListBottomSheetUiActions.ShowSuccessToast(it.message))
            sendEvent(ReminderListBottomSheetUiActions.RefreshReminders)
        }
    }

/**
 * Coin information loaded: continue with the reminders of the coin
 */
internal inline val ReminderListBottomSheetViewModel.onGetCoinInfoSuccessThen
    get() = { it: DataResult.Success<CoinDetails> ->
        sendEvent(ReminderListBottomSheetUiActions.GetReminderList)
    }

/**
 * Coin information loaded: store the coin details in the ui model
 */
internal inline val ReminderListBottomSheetViewModel.onGetCoinInfoSuccess
    get() = { it: DataResult.Success<CoinDetails> ->
        StickyState.Success(currentState.uiModel?.copy(coinDetails = it.data))
    }

/**
 * Reminders page loaded: new page items go before the current ones and the
 * remaining count is the coin's limit minus all reminders of this page
 */
internal inline val ReminderListBottomSheetViewModel.onGetReminderListSuccess
    get() = { it: DataResult.Success<RemindersList?> ->
        val remindersList = it.data
        val reminders = remindersList?.remindersList.orEmpty()
        val collectedRemindersCount = reminders.sumOf { reminder -> reminder.reminders.orEmpty().size }
        val remindersLimit = remindersList?.remindersLimitOnEachCoin.parseIntSafe()
        StickyState.Success(
            currentState.uiModel?.let { uiModel ->
                uiModel.copy(
                    pagingState = currentState.uiModel?.pagingState?.copy(
                        isLoading = false,
                        items = reminders.plus(currentState.uiModel?.pagingState?.items.orEmpty()).toMutableStateList(),
                        isLoadingMore = false,
                        endReached = remindersList?.pagination?.page == remindersList?.pagination?.lastPage,
                        nextKey = (remindersList?.pagination?.page.parseIntSafe() + 1)
                    ) ?: PagingState(),
                    reminderRemaining = remindersLimit.minus(collectedRemindersCount),
                    reminderTotal = remindersLimit
                )
            }
        )
    }
