/*
 * Builds the next sticky state from an order-book result, chosen by variant. Variant 0 takes an
 * error and only marks the order book as failed. Any other variant takes a success and rebuilds
 * buy and sell depth from bids and asks, using the selected market's precision. It also prefills
 * the limit order price with the best opposite quote: the best ask when the trade side is Buy,
 * otherwise the best bid.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.pro.markets.domain.entity.MarketOrderBooks
import com.cytario.spot_trade.core.buildDepthOrders
import com.cytario.util.common.ext.ConversionUtil
import java.math.BigDecimal
import java.math.RoundingMode

class OrderBookStateMapper(
    private val viewModel: MarginTradeViewModel,
    private val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                p1 as DataResult.Error
                // A null current model yields Success(null). Otherwise every field except
                // orderBookViewState is kept.
                val uiModel = viewModel.stickyState().uiModel as MarginTradeUiModel?
                return StickyState.Success(uiModel?.copy(orderBookViewState = ViewState.Failed))
            }

            else -> {
                val result = p1 as DataResult.Success<*>
                // Null data or a null side becomes an empty list, which makes that side's best
                // price null.
                val data = result.data as MarketOrderBooks?
                @Suppress("UNCHECKED_CAST")
                val bids = (data?.bids?.toMutableStateList() ?: mutableStateListOf()) as SnapshotStateList<MarketOrder>
                @Suppress("UNCHECKED_CAST")
                val asks = (data?.asks?.toMutableStateList() ?: mutableStateListOf()) as SnapshotStateList<MarketOrder>
                // Asks with a zero amount are left out of the best ask but still appear in the
                // sell depth. The comparison uses compareTo, which ignores scale, so "0" and
                // "0.00" compare equal.
                val availableAsks = asks.filter { ConversionUtil.parseBigDecimal(it.amount, 7, false).compareTo(BigDecimal.ZERO) != 0 }
                // The best ask is the lowest price among asks with a non-zero amount, cut to
                // amountScale with RoundingMode.DOWN. For example, with amountScale 2, prices
                // 101.239 and 100.567 give 100.56.
                val bestAsk = availableAsks.map {
                    ConversionUtil.parseBigDecimal(it.price, 7, false).setScale(viewModel.amountScale, RoundingMode.DOWN)
                }.minOrNull()?.toPlainString()
                // The best bid is the highest bid price, with no filter on amount.
                val bestBid = bids.map {
                    ConversionUtil.parseBigDecimal(it.price, 7, false).setScale(viewModel.amountScale, RoundingMode.DOWN)
                }.maxOrNull()?.toPlainString()
                val uiModel = viewModel.stickyState().uiModel as MarginTradeUiModel? ?: return StickyState.Success(null)
                // When the chosen side has no quotes, the prefilled price becomes an empty string
                // instead of null.
                return StickyState.Success(
                    uiModel.copy(
                        buyOrders = buildDepthOrders(bids, viewModel.currentModel.selectedMarket?.precision()),
                        sellOrders = buildDepthOrders(asks, viewModel.currentModel.selectedMarket?.precision()),
                        orderBookViewState = ViewState.Content,
                        limitOrderUiModel = viewModel.currentModel.limitOrderUiModel.copy(
                            price = if (viewModel.currentModel.tradeSide == SpotTradeSide.Buy) bestAsk.orEmpty() else bestBid.orEmpty()
                        )
                    )
                )
            }
        }
    }
}
