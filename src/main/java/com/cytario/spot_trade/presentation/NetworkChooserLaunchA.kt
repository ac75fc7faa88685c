/*
 * Asks the view model to open the network chooser, passing the code, name and icon id of one coin
 * chosen by the model's trade side.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide

internal class NetworkChooserLaunchA(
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
                    // A Buy takes every field from the quote coin; any other side takes the base
                    // coin, so all three fields describe one coin.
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
                    // The icon id is null when no market is selected or any link in this chain is
                    // null.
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
