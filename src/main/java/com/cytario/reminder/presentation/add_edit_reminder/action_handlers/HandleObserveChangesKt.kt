package com.cytario.reminder.presentation.add_edit_reminder.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel
import com.cytario.socket.centriprice.CentriPriceSocketManager
import kotlinx.coroutines.launch

/**
 * Observes real-time price changes for the given coin and updates the UI accordingly.
 *
 * This function listens to the price updates from the CentriPriceSocketManager
 * and updates the current coin details in the UI model.
 * It handles both IRT and USDT price updates based on the quote symbol.
 *
 * @param centriPriceSocketManager The socket manager providing real-time price updates.
 * @see CentriPriceSocketManager for more details on the socket manager.
 */
internal fun AddEditReminderScreenViewModel.handleObserveUpdates(
    centriPriceSocketManager: CentriPriceSocketManager
) {
    // Collection runs in viewModelScope, so it stops when the view model is cleared; calling this
    // twice starts two collectors.
    viewModelScope.launch {
        centriPriceSocketManager
            .ticks
            .collect { tick ->

                val uiModel = uiState.value.uiModel
                // Ticks of other markets and ticks arriving before the coin details exist are dropped.
                val coinDetails = uiModel?.coinDetails
                if (coinDetails != null && tick.symbol.equals(uiModel.baseSymbol, ignoreCase = true)) {
                    val quoteSymbol = (tick.quote ?: uiModel.quoteSymbol).lowercase()
                    updateUiModel(
                        uiModel.copy(
                            coinDetails = coinDetails.copy(
                                eachPrice = if (quoteSymbol == "irt") tick.price else coinDetails.eachPrice,
                                eachPriceUSDT = if (quoteSymbol == "usdt") tick.price else coinDetails.eachPriceUSDT
                            )
                        )
                    )
                }
            }
    }
}
