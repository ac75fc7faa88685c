/*
 * Renders a log of market trades as rows of time, amount and price, and works out each trade's
 * price color beforehand. withPriceDirection sets isGreen on each item by comparing its price with
 * the next item's price. MarketTradesLog shows either an empty view or a fixed-height lazy list of
 * MarketTradeRow, and each row uses isGreen only to pick the price color. Lists should therefore
 * pass through withPriceDirection before display if the colors are to follow price moves.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.themedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView
import com.cytario.pro.markets.domain.entity.MarketTradeItem
import com.cytario.util.common.DateUtil
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.ensureLtr
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun MarketTradeRow(
    item: MarketTradeItem
) {
    // Each of the three columns has weight 1f, so time, amount and price each take a third of the
    // width left after the row spacing.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().rowSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // createdAt is a string, and toLongOrNull turns a non-numeric value into null instead of
        // throwing; that null is handed to formatDateTime.
        val time = DateUtil.formatDateTime(item.createdAt?.toLongOrNull())
        // The caption style is copied with left-to-right text direction, so the date and time keep
        // their order inside a right-to-left layout.
        themedText(
            text = time,
            modifier = Modifier.weight(1f),
            style = currentTypography().caption.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem().secondaryText,
            textAlign = TextAlign.Start,
        )
        // A missing amount is replaced by the "-" placeholder before grouping is applied, and the
        // result is wrapped to display left-to-right.
        plainText(
            modifier = Modifier.weight(1f),
            text = item.amount.orPlaceholder("-").formatWithGrouping().ensureLtr(),
            style = currentTypography().caption,
            color = Bit24Theme.currentColorSystem().secondaryText,
            textAlign = TextAlign.Start,
        )
        // The price color depends only on isGreen, positive when it is set and negative otherwise,
        // so no trade is shown in a neutral color.
        plainText(
            modifier = Modifier.weight(1f),
            text = item.price.orPlaceholder("-").formatWithGrouping(),
            style = currentTypography().caption,
            color = if (item.isGreen)Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative,
            textAlign = TextAlign.Start,
        )
    }
}


@Composable
fun MarketTradesLog(
    modifier: Modifier = Modifier,
    trades: List<MarketTradeItem>,
    quoteSymbol: String,
    baseSymbol: String
) {
    // When the list is empty, the centered empty view takes the list's place and no LazyColumn is
    // composed.
    if (trades.isEmpty())
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            Bit24ProEmptyView(
                modifier = Modifier.padding(currentProDimensions().emptyViewPadding),
                iconRes = R.drawable.empty_search_pro,
                iconSize = currentProDimensions().emptyIconSize,
                titleResId = R.string.noItemFound,
                titleStyle = currentTypography().title,
                titleColor = Bit24Theme.currentColorSystem().primaryText,
            )
        }
    else
        LazyColumn(
            modifier = modifier.fillMaxWidth().height(currentProDimensions().tradesListHeight)
        ) {
            // Each trade becomes one row in list order; no key lambda is given, so items are
            // identified by their position.
            items(trades) { item ->
                MarketTradeRow(
                    item = item
                )
            }
        }
}


/**
 * Returns null for a null list. For each index, isGreen is true only when a next item exists and
 * its parsed price is strictly less than this item's parsed price. Example with prices 10, 9, 9:
 * index 0 is true because 9 < 10, index 1 is false because the prices are equal, and index 2 is
 * false because it has no next item, so the last trade is never green.
 */
fun withPriceDirection(list: List<MarketTradeItem>?): List<MarketTradeItem>? =
    list?.mapIndexed { index, item ->
        item.copy(
            isGreen = (index + 1 <= list.lastIndex) && (
                    ConversionUtil.parseBigDecimal(list[index + 1].price, 7, false).isLessThan(
                        ConversionUtil.parseBigDecimal(item.price, 7, false)
            )
            )
        )
    }
