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

                val uiModel = uiState().uiModel
                // Ticks arriving before the screen model exists are dropped, not queued.
                if (uiModel != null) {
                    val currentCoinDetails = uiModel.coinDetails
                    val quoteSymbol = uiModel.quoteSymbol

                    // The model is read again from uiState() here rather than reusing uiModel, so
                    // a null model at this point skips the update; coin details stay null if they
                    // were null, as copy is only applied through the safe call.
                    updateUiModel(uiState().uiModel
                        ?.copy(
                            coinDetails = uiState().uiModel
                                ?.coinDetails?.copy(
                                    message = tick.message,
                                    coinId = tick.id,
                                    coinNameFa = tick.name,
                                    coinNameEn = tick.faName,
                                    eachPrice = if (quoteSymbol.lowercase() == "irt") tick.price
                                    else currentCoinDetails?.eachPrice,
                                    eachPriceUSDT = if (quoteSymbol.lowercase() == "usdt") tick.price
                                    else currentCoinDetails?.eachPriceUSDT
                                )
                        )
                    )
                }
            }
    }
}
