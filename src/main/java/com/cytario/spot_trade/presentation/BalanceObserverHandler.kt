/*
 * Applies a websocket balance update to the spot trade screen by putting the new available value
 * into the matching base or quote asset of the current UI model. handle compares the update's
 * symbol text with the base and quote coin names. For each match it rebuilds balanceDetails with
 * only that side's asset changed, passing the value through orPlaceholder with "-", and pushes the
 * copy through updateUiModel. When balanceDetails or that side's details are null, they stay null
 * in the copy.
 */
package com.cytario.spot_trade.presentation

import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.socket.pro.model.BalanceWS
import com.cytario.util.common.ext.orPlaceholder

internal class BalanceObserverHandler(private val viewModel: SpotTradeViewModel) {

    suspend fun handle(balanceWS: BalanceWS) {

        val symbol = balanceWS.symbol
        val tAvailableBalance = balanceWS.tAvailableBalance

        if (symbol.toString() == viewModel.currentModel.baseCoinName) {
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    balanceDetails = viewModel.currentModel.balanceDetails?.let { currentBaseAsset ->
                        MarketBalanceDetails(
                            baseDetails = currentBaseAsset.baseDetails?.copy(
                                asset = currentBaseAsset.baseDetails?.asset?.withAvailableValue(
                                    tAvailableBalance.orPlaceholder("-")
                                )
                            ),
                            quoteDetails = currentBaseAsset.quoteDetails
                        )
                    }
                )
            )
        }
        // This check is not an else branch and reads currentModel again, so it builds on any base
        // update applied just above.
        if (symbol.toString() == viewModel.currentModel.quoteCoinName) {
            viewModel.updateUiModel(
                viewModel.currentModel.copy(
                    balanceDetails = viewModel.currentModel.balanceDetails?.let { currentQuoteAsset ->
                        MarketBalanceDetails(
                            baseDetails = currentQuoteAsset.baseDetails,
                            quoteDetails = currentQuoteAsset.quoteDetails?.copy(
                                asset = currentQuoteAsset.quoteDetails?.asset?.withAvailableValue(
                                    value = tAvailableBalance.orPlaceholder("-")
                                )
                            ),
                        )
                    }
                )
            )
        }
    }
}
