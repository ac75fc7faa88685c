/*
 * Routes the sheet's network step by trade side, and both branches call the sheet state's d first.
 * A buy quoted in IRT sends the IRT deposit action. Every other case opens the network chooser,
 * which is given the quote coin when buying and the base coin when selling.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.dokar.sheets.BottomSheetState

class SpotTradeSheetNetworkEffect(
    private val uiModel: SpotTradeUiModel,
    private val sheetState: BottomSheetState,
    private val viewModel: SpotTradeViewModel
) {

    suspend fun run() {
        when (uiModel.tradeSide) {
            SpotTradeSide.Buy -> {
                sheetState.d()
                handleIrtOrNetwork()
            }

            SpotTradeSide.Sell -> {
                sheetState.d()
                navigateToNetworkChooser()
            }
        }
    }

    private fun handleIrtOrNetwork() {
        // The match is case-sensitive, so "irt" falls through to the network chooser.
        if (uiModel.quoteCoinName == "IRT") {
            viewModel.handleAction(SpotTradeUiAction.NavigateToDepositIRT)
        } else {
            navigateToNetworkChooser()
        }
    }

    private fun navigateToNetworkChooser() {
        val isBuy = uiModel.tradeSide == SpotTradeSide.Buy
        viewModel.handleAction(
            SpotTradeUiAction.NavigateToNetworkChooser(
                coinName = if (isBuy) uiModel.quoteCoinName else uiModel.baseCoinName,
                coinCode = if (isBuy) uiModel.quoteCoinCode else uiModel.baseCoinCode,
                spotPairCode = if (isBuy) {
                    // This is null when no market is selected or any link in the chain is missing.
                    uiModel.selectedMarket?.market?.quoteCoin?.code
                } else {
                    uiModel.selectedMarket?.market?.baseCoin?.code
                }
            )
        )
    }
}
