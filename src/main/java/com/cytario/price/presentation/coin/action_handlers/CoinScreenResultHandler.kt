/*
 * Turns a successful result into the next screen state, branching on the mode fixed at
 * construction: 0 triggers follow-up loads, 1 applies coin details, and any other value applies a
 * reminders list.
 */
package com.cytario.price.presentation.coin.action_handlers

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.price.presentation.coin.CoinScreenUiActions
import com.cytario.price.presentation.coin.CoinScreenViewModel
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.services.reminder.domain.entity.reminder.RemindersList

internal class CoinScreenResultHandler(
    private val viewModel: CoinScreenViewModel,
    private val mode: Int
) : (DataResult.Success<Any?>) -> Any? {
    override fun invoke(it: DataResult.Success<Any?>): Any? {
        return when(mode) {
            0 -> {
                // Reminders and orders are requested only for a logged-in user, and this branch
                // yields Unit, not a state.
                if (viewModel.currentModel.isLoggedIn) {
                    viewModel.submitAction(CoinScreenUiActions.GetReminders, CoinScreenUiActions.GetOrders)
                }
                Unit
            }
            1 -> {
                // Null details give isFavorite false, both buttons Disabled and a null
                // coinDetails; a button is Content only when its flag is exactly true.
                viewModel.currentModel.copy(
                    isFavorite = (it.data as CoinDetails?)?.isFavorite == true,
                    buyButtonState = if ((it.data as CoinDetails?)?.isBuyEnabled == true) ViewState.Content else ViewState.Disabled,
                    sellButtonState = if ((it.data as CoinDetails?)?.isSellEnabled == true) ViewState.Content else ViewState.Disabled,
                    coinDetails = it.data as CoinDetails?
                ).let {
                    StickyState.Success(it)
                }
            }
            else -> {
                // hasReminders is true only for a non-null, non-empty list.
                viewModel.state.uiModel?.copy(hasReminders = (it.data as RemindersList?)?.remindersList.orEmpty().isNotEmpty())
                    .let { StickyState.Success(it) }
            }
        }
    }
}
