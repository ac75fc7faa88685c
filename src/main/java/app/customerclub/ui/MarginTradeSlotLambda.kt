/*
 * Lays out the margin order book as two equal-width columns in a row, the sell side first and the
 * buy side second, each with a header and up to four BookItem rows taken from the model's order
 * lists. Both columns read their coin symbols from the same market details and fall back to "-"
 * when any link in that chain is null. Every row reports a tap through onAction with its order's
 * price, so the caller that handles the action decides what a chosen price does.
 */
package app.customerclub.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.presentation.BookItem
import com.cytario.margin.presentation.MarginTradeUiAction
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.spot_trade.components.OrderBookHeader
import com.cytario.util.common.ext.orPlaceholder

/**
 * Sell and buy columns of the vertical margin order book, side by side with four orders each.
 * Tapping an order passes its price on as [MarginTradeUiAction.OnOrderBookPriceClicked].
 */
@Composable
internal fun RowScope.MarginOrderBookColumns(
    model: MarginTradeUiModel,
    onAction: (MarginTradeUiAction) -> Unit,
) {
    val details = model.marketDetails
    Column(Modifier.weight(1f)) {
        val quoteSymbol = details?.market?.quoteCoin?.symbol.orPlaceholder("-")
        OrderBookHeader(
            modifier = Modifier,
            baseCoinSymbol = details?.market?.baseCoin?.symbol.orPlaceholder("-"),
            quoteCoinSymbol = quoteSymbol,
            isDisplayTypeBothBuyAndSell = false,
            isDisplayTypeSell = true,
        )
        // take(4) keeps the first four sell orders and reversed() flips them, so orders [a, b, c,
        // d, e] show as d, c, b, a from top to bottom. With fewer than four orders, all of them
        // are shown, and with none only the header remains.
        for (order in model.sellOrders.take(4).reversed()) {
            // percent is scaled to a fraction for filledWidth, so 35 gives 0.35, and a null price
            // sends an empty string when tapped.
            BookItem(
                primaryVolume = order.amount.orPlaceholder("-"),
                secondaryVolume = order.price.orPlaceholder("-"),
                filledWidth = order.percent / 100f,
                isSell = true,
                isHorizontalDisplay = true,
                alignStart = PercentBackgroundStart.Right,
                onClick = { onAction(MarginTradeUiAction.OnOrderBookPriceClicked(order.price ?: "")) },
            )
        }
    }
    Column(Modifier.weight(1f)) {
        val quoteSymbol = details?.market?.quoteCoin?.symbol.orPlaceholder("-")
        OrderBookHeader(
            modifier = Modifier,
            baseCoinSymbol = details?.market?.baseCoin?.symbol.orPlaceholder("-"),
            quoteCoinSymbol = quoteSymbol,
            isDisplayTypeBothBuyAndSell = false,
            isDisplayTypeSell = false,
        )
        // Buy orders keep their list order, with the first one at the top.
        for (order in model.buyOrders.take(4)) {
            BookItem(
                primaryVolume = order.amount.orPlaceholder("-"),
                secondaryVolume = order.price.orPlaceholder("-"),
                filledWidth = order.percent / 100f,
                isSell = false,
                alignStart = PercentBackgroundStart.Left,
                onClick = { onAction(MarginTradeUiAction.OnOrderBookPriceClicked(order.price ?: "")) },
            )
        }
    }
}
