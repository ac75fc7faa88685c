/*
 * Lays out a two-part order book inside a row, with each column given an equal weight so each
 * takes half the width. The left column lists sell orders and the right lists buy orders, each
 * under a header built from the selected market's base and quote coin symbols. Both columns keep
 * only MarketOrder entries and show at most four. Clicking a row sends that row's price to the
 * view model as an order-book price click.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.presentation.BookItem
import com.cytario.pro.markets.domain.entity.MarketOrder
import com.cytario.spot_trade.components.OrderBookHeader
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun RowScope.SpotTradeOrderBookContent(uiModel: SpotTradeUiModel, viewModel: SpotTradeViewModel) {

    Column(modifier = Modifier.weight(1f)) {
        val secondaryCurrency = uiModel.selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")
        val primaryCurrency = uiModel.selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")

        OrderBookHeader(
            modifier = Modifier,
            baseCoinSymbol = primaryCurrency,
            quoteCoinSymbol = secondaryCurrency,
            isDisplayTypeBothBuyAndSell = false,
            isDisplayTypeSell = true
        )
        // Taking four and then reversing turns a list a,b,c,d,e into d,c,b,a from top to bottom,
        // so the first listed sell order ends up at the bottom of its column.
        uiModel.sellOrders.filterIsInstance<MarketOrder>().take(4).reversed().forEach { item ->
            val primaryVolume = item.amount.orPlaceholder("-")
            val secondaryVolume = item.price.orPlaceholder("-")
            BookItem(
                primaryVolume = primaryVolume,
                secondaryVolume = secondaryVolume,
                filledWidth = item.percent / 100f,
                isSell = true,
                isHorizontalDisplay = true,
                alignStart = PercentBackgroundStart.Right,
                onClick = { viewModel.onAction(SpotTradeUiAction.OnOrderBookPriceClicked(item.price.orEmpty())) }
            )
        }
    }

    Column(modifier = Modifier.weight(1f)) {
        val secondaryCurrency = uiModel.selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")
        val primaryCurrency = uiModel.selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")

        OrderBookHeader(
            modifier = Modifier,
            baseCoinSymbol = primaryCurrency,
            quoteCoinSymbol = secondaryCurrency,
            isDisplayTypeBothBuyAndSell = false,
            isDisplayTypeSell = false
        )
        // Buy orders keep their list order, unlike the sell column, and this call leaves out
        // isHorizontalDisplay.
        uiModel.buyOrders.filterIsInstance<MarketOrder>().take(4).forEach { item ->
            val primaryVolume = item.amount.orPlaceholder("-")
            val secondaryVolume = item.price.orPlaceholder("-")
            BookItem(
                primaryVolume = primaryVolume,
                secondaryVolume = secondaryVolume,
                filledWidth = item.percent / 100f,
                isSell = false,
                alignStart = PercentBackgroundStart.Left,
                onClick = { viewModel.onAction(SpotTradeUiAction.OnOrderBookPriceClicked(item.price.orEmpty())) }
            )
        }
    }
}
