/*
 * Asks the view model to open the network chooser, sending the code, name and icon id of the coin
 * that the model's trade side selects.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide

internal class NetworkChooserLaunchC(
    private val model: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
) {
    operator fun invoke() {
        viewModel.handleAction(
            SpotTradeUiAction.NavigateToNetworkChooser(
                coinCode =
                if (model.tradeSide ==
                    SpotTradeSide.Buy
                ) {
                    // A Buy reads all three fields from the quote coin; any other side reads the
                    // base coin, so the fields never mix coins.
                    model.quoteCoinCode
                } else {
                    model.baseCoinCode
                },
                coinName =
                if (model.tradeSide ==
                    SpotTradeSide.Buy
                ) {
                    model.quoteCoinName
                } else {
                    model.baseCoinName
                },
                coinIcon =
                if (model.tradeSide ==
                    SpotTradeSide.Buy
                ) {
                    // The icon id becomes null when no market is selected or any link of this
                    // chain is null.
                    model.selectedMarket
                        ?.market
                        ?.quoteCoin
                        ?.id
                } else {
                    model.selectedMarket
                        ?.market
                        ?.baseCoin
                        ?.id
                },
            ),
        )
    }
}
