/*
 * Reacts to a successful load by requesting the reminder list and then pointing the price socket
 * at one market, the screen's base/quote pair. The success payload itself is never read. Symbols
 * come from the uiModel captured when the handler was built, so later symbol changes are not seen
 * here.
 */
package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiActions
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.socket.centriprice.CentriPriceSocketManager
import kotlinx.coroutines.launch

// Step1. Get reminder list
// Step2. Observe changes on coin and quote symbol
internal class ReminderListLoadedHandler(
    private val viewModel: AddEditReminderScreenViewModel,
    private val socketManager: CentriPriceSocketManager,
    private val uiModel: AddEditReminderScreenUiModel,
) : (DataResult.Success<*>) -> Unit {

    /**
     * GetReminderList is dispatched synchronously, while the resubscription is launched in
     * viewModelScope and may finish after invoke returns.
     */
    override fun invoke(
        it: DataResult.Success<*>
    ) {
        // Step1. Get reminder list
        viewModel.dispatchActions(
            AddEditReminderScreenUiActions.GetReminderList,
        )

        // Step2. Observe changes on coin and quote symbol
        viewModel.viewModelScope.launch {

            // Clearing every subscription first leaves the pair below as the only market this
            // handler requests.
            socketManager.unsubscribeAllMarkets()

            // The market name is both symbols lowercased and joined; for example, base "BTC" and
            // quote "USDT" give "btcusdt".
            socketManager.subscribeMarkets(
                *arrayOf(
                    uiModel.baseSymbol.lowercase() + uiModel.quoteSymbol.lowercase()
                ))
        }
    }
}
