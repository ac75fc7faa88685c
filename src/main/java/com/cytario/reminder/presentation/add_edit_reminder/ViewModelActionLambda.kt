/*
 * Turns one Function1 into many callbacks. Each caseIndex either wraps its argument in a typed
 * screen action and passes it to the view model's dispatch, returning Unit, or folds a successful
 * data result into the view model's current sticky UI model and returns the next sticky state.
 * Cases 6 and 8 return Loading with coin details or email status. Any index above 8 reads the
 * argument as the reminders list and returns Success. The model is read from viewModel.stickyState
 * when the callback runs, so it copies whatever state is current then.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.services.sso.users.domain.entity.Profile
import com.cytario.util.common.ext.ConversionUtil

// One callback class shared by several screen and view model callbacks; caseIndex selects which one runs.
class ViewModelActionLambda(
    val viewModel: AddEditReminderScreenViewModel,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The argument's real type must match the case, since every branch casts it unchecked and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                viewModel.dispatch(AddEditReminderScreenUiActions.ChangeActiveEmail(param as Boolean))
                // Dispatching cases return Unit because they produce no state of their own.
                Unit
            }

            1 -> {
                viewModel.dispatch(AddEditReminderScreenUiActions.ChangeMarket(param as ChooseMarketResult))
                Unit
            }

            2 -> {
                viewModel.dispatch(AddEditReminderScreenUiActions.ChangeReminderType(param as ReminderType))
                Unit
            }

            3 -> {
                viewModel.dispatch(AddEditReminderScreenUiActions.ChangeRepeatType(param as ReminderRepeatType))
                Unit
            }

            4 -> {
                viewModel.dispatch(
                    AddEditReminderScreenUiActions.ChangeReminderChangeDirection(param as ReminderChangeDirection),
                )
                Unit
            }

            5 -> {
                viewModel.dispatch(
                    AddEditReminderScreenUiActions.ChangePercentByDate(param as ReminderChangesTimeFrame),
                )
                Unit
            }

            6 -> {
                val result = param as DataResult.Success<*>
                // With no model yet, the safe call skips the copy and the Loading state carries
                // null.
                val model = (viewModel.stickyState.uiModel as AddEditReminderScreenUiModel?)
                    ?.copy(coinDetails = result.data as CoinDetails?)
                StickyState.Loading(model)
            }

            7 -> {
                viewModel.dispatch(AddEditReminderScreenUiActions.GetCoinInformation)
                Unit
            }

            8 -> {
                val result = param as DataResult.Success<*>
                val userProfile = (result.data as Profile?)?.users
                // Email counts as active only when both the address and its verification time are
                // present.
                val model = (viewModel.stickyState.uiModel as AddEditReminderScreenUiModel?)?.copy(
                    hasActiveEmail = userProfile?.email != null && userProfile.emailVerifiedAt != null,
                )
                StickyState.Loading(model)
            }

            else -> {
                val result = param as DataResult.Success<*>
                val reminderList = result.data as RemindersList?
                val reminders = reminderList?.remindersList.orEmpty().flatMap { it.reminders.orEmpty() }
                val limit = reminderList?.remindersLimitOnEachCoin?.let { ConversionUtil.parseIntSafe(it) } ?: 0
                // Limit 5 with 3 reminders gives 2 remaining, and 7 reminders give 0 rather than
                // -2. A missing limit yields 0, so nothing remains.
                val remaining = (limit - reminders.size).coerceAtLeast(0)
                val model = (viewModel.stickyState.uiModel as AddEditReminderScreenUiModel?)?.copy(
                    reminderList = reminderList,
                    remainingLimit = remaining,
                    remindersLimitOnEachCoin = limit,
                )
                StickyState.Success(model)
            }
        }
    }
}
