/*
 * Merges each incoming MarketDetails into the view model's current UI model and flags whether the
 * price rose. It keeps the order minimums from the market that was already selected.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.parseBigDecimal

internal class MarketDetailsObserver(private val viewModel: SpotTradeViewModel) {

    suspend operator fun invoke(entity: MarketDetails) {
        val oldPrice = viewModel.currentModel.selectedMarket?.market?.price
        val oldValue = oldPrice.parseBigDecimal(7, false)
        val newValue = entity.market?.price.parseBigDecimal(7, false)
        // True only when the new parsed price compares greater than the old one, so an equal or
        // lower price clears the flag.
        val priceIncreased = newValue.isGreaterThan(oldValue)
        // With no model in uiState the chain yields null, and updateModel is still called with
        // that null.
        val model = viewModel.uiState.uiModel as SpotTradeUiModel?
        model?.copy(
            selectedMarket = entity.copy(
                market = entity.market?.copy(
                    marketOrderBaseCoinTotalMin = viewModel.currentModel.selectedMarket?.market?.marketOrderBaseCoinTotalMin,
                    orderMinQuantity = viewModel.currentModel.selectedMarket?.market?.orderMinQuantity
                )
            ),
            priceColorChanged = priceIncreased
        ).let(viewModel::updateModel)

    }

}
