/*
 * Routes a result returned from another screen to the matching view model action. Successful
 * delete and add/edit results show their message and then refresh the list. A coin choice sets the
 * filter and a market choice stores the base and quote coins. Failed results and any other value,
 * including null, are ignored.
 */
package com.cytario.reminder.presentation.reminders

import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult

class ResultActionHandler(private val viewModel: RemindersViewModel) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is DeleteReminderResult -> {
                if (result.isSuccessful) {
                    // The message is sent before RefreshPage; the refresh resets paging and
                    // reloads the list.
                    viewModel.sendAction(RemindersUiAction.ShowSuccessMessage(result.message))
                    viewModel.sendAction(RemindersUiAction.RefreshPage)
                }
            }

            is AddEditReminderResult -> {
                if (result.isSuccessful) {
                    viewModel.sendAction(RemindersUiAction.ShowSuccessMessage(result.message))
                    viewModel.sendAction(RemindersUiAction.RefreshPage)
                }
            }

            is CoinListResult -> viewModel.sendAction(
                RemindersUiAction.SetSelectedCoin(result.selectedCoin)
            )

            is ChooseMarketResult -> {
                // Unlike a coin choice, a market choice triggers no reload.
                viewModel.sendAction(
                    RemindersUiAction.ChooseMarket(result)
                )
            }

            else -> {}
        }
    }
}
