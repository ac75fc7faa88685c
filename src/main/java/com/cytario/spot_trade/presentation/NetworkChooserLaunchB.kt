/*
 * Asks the view model to open the network chooser with the code, name and icon id of a coin picked
 * by the model's trade side.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide

internal class NetworkChooserLaunchB(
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
                    // On a Buy all three fields come from the quote coin; every other side uses
                    // the base coin, keeping the fields consistent.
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
                    // The icon id is null if no market is selected or any step of this chain is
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
