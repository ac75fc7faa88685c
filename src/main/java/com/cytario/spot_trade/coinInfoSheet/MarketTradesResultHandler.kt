/*
 * Handles a successful market-trades result in one of two ways, chosen by a callback type fixed at
 * construction: it asks the view model to subscribe to the trades socket, or it maps the trades
 * into a new sticky sheet state.
 */
package com.cytario.spot_trade.coinInfoSheet

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketTradesList
import com.cytario.spot_trade.components.withPriceDirection

class MarketTradesResultHandler(
    private val viewModel: CoinInfoSheetViewModel,
    private val callbackType: Int,
) : (DataResult.Success<*>) -> Any {

    // Type 0 subscribes to the trades socket; any other type maps the result to a new UI state
    override fun invoke(result: DataResult.Success<*>): Any {
        if (callbackType == 0) {
            viewModel.reduceState(CoinInfoSheetUiAction.SubscribeToMarketTradesSocket)
            return Unit
        }

        // A null payload or null trade list ends as an empty list through orEmpty.
        val data = result.data as MarketTradesList?
        val trades = withPriceDirection(data?.trades).orEmpty()

        // A model is built only if one already exists, so a sheet with a null model stays empty.
        return StickyState.Success(
            if (viewModel.currentUiState().uiModel != null) CoinInfoSheetUiModel(trades) else null
        )
    }
}
