/*
 * Asks the view model to open the network chooser with the code, name and icon id of one coin,
 * chosen by the model's trade side.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide

internal class NetworkChooserLaunchD(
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
                    // On a Buy every field comes from the quote coin; any other side uses the base
                    // coin, so all three fields match.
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
                    // The icon id is null when no market is selected or any part of this chain is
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
