package com.cytario.spot_trade.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.presentation.BookItem
import com.cytario.spot_trade.components.OrderBookHeader
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun RowScope.SpotTradeOrderBookContent(uiModel: SpotTradeUiModel, viewModel: SpotTradeViewModel) {

    // The sell and buy columns share the row equally via weight(1f).
    Column(modifier = Modifier.weight(1f)) {
        // A missing market or coin symbol shows "-" rather than blank text.
        val secondaryCurrency = uiModel.selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")
        val primaryCurrency = uiModel.selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")

        OrderBookHeader(
            primaryCurrency = primaryCurrency,
            secondaryCurrency = secondaryCurrency,
            isHorizontalDisplay = uiModel.isHorizontalDisplay,
            isSell = true
        )
        // Shows at most four asks, reversed so the entry that was first in sellOrders sits at the
        // bottom, next to the buy column's first entry; e.g. sells [a,b,c,d,e] render d,c,b,a.
        uiModel.sellOrders.take(4).reversed().forEach { item ->
            val primaryVolume = item.volume.orPlaceholder("-")
            val secondaryVolume = item.price.orPlaceholder("-")
            BookItem(
                primaryVolume = primaryVolume,
                secondaryVolume = secondaryVolume,
                filledWidth = item.filledPercent,
                isSell = true,
                isHorizontalDisplay = true,
                alignStart = PercentBackgroundStart.Right,
                onClick = { viewModel.onPriceClicked(item) }
            )
        }
    }

    Column(modifier = Modifier.weight(1f)) {
        val secondaryCurrency = uiModel.selectedMarket?.market?.quoteCoin?.symbol.orPlaceholder("-")
        val primaryCurrency = uiModel.selectedMarket?.market?.baseCoin?.symbol.orPlaceholder("-")

        OrderBookHeader(
            primaryCurrency = primaryCurrency,
            secondaryCurrency = secondaryCurrency,
            isHorizontalDisplay = uiModel.isHorizontalDisplay,
            isSell = false
        )
        // Buy rows keep list order and take the first four; an empty list renders only the header.
        uiModel.buyOrders.take(4).forEach { item ->
            val primaryVolume = item.volume.orPlaceholder("-")
            val secondaryVolume = item.price.orPlaceholder("-")
            BookItem(
                primaryVolume = primaryVolume,
                secondaryVolume = secondaryVolume,
                filledWidth = item.filledPercent,
                isSell = false,
                alignStart = PercentBackgroundStart.Left,
                onClick = { viewModel.onPriceClicked(item) }
            )
        }
    }
}
