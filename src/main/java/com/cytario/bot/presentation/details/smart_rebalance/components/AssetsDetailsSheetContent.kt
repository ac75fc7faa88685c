/*
 * Builds the asset-details sheet for a smart-rebalance bot: a header with a close button and a
 * title, an info banner, then a scrolling list with one block per asset. AssetsDetailsSheetContent
 * passes each asset, the quote symbols and the bot state down to AssetDetailsItem. That item picks
 * the starting or the current figures and lays them out through AssetAmountWithQuote and
 * LastPriceRow. Those rows share one pattern: a full-width Row with SpaceBetween, values at the
 * start and a secondary-coloured label at the end, then itemSpacing of bottom padding. The sheet
 * keeps no state of its own, and closing is left to the caller through onClose.
 */
package com.cytario.bot.presentation.details.smart_rebalance.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotActiveState
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceAsset
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.truncateDecimals

import ir.myter.bit24.R

@Composable
fun AssetsDetailsSheetContent(
    assets: List<SmartRebalanceAsset>,
    quoteCoinSymbol: String,
    quoteCoinSymbolFa: String,
    botActiveState: BotActiveState,
    onClose: () -> Unit
) {
    // Horizontal padding shared by the header, the description bar and the list items
    val contentModifier = Modifier.padding(horizontal = currentProDimensions().contentPadding)

    Column(
        modifier = Modifier
            .padding(
                vertical = currentProDimensions().sectionSpacing
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween puts the close button at the row's start and the title at its end, so
        // swapping the two children swaps their sides.
        Row(
            modifier = contentModifier
                .padding(
                    bottom = currentProDimensions().sectionSpacing
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // onClose is passed through unchanged as the button's click handler.
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(Bit24Theme.currentColorSystem().iconButtonTint),
                icon = R.drawable.close_icon_new,
                size = IconButtonSize.Small,
                curve = CurveType.Normal,
                onClick = onClose
            )
            Bit24ProText(
                text = R.string.assets_detail,
                style = currentTypography().title
            )
        }
        // The background comes before the padding in the chain, so the banner colour covers the
        // vertical bannerPadding as well. The horizontal padding from contentModifier falls inside
        // the coloured area rather than around it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = Bit24Theme.currentColorSystem().bannerBackground,
                    shape = RectangleShape
                )
                .padding(
                    vertical = currentProDimensions().bannerPadding
                )
                .then(contentModifier),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProText(
                modifier = Modifier.padding(end = currentProDimensions().itemSpacing),
                text = R.string.assets_detail_value_description,
                style = currentTypography().body
            )

            // The icon is sized by contentPadding, the same dimension used for the horizontal
            // inset, so changing that dimension changes both.
            Bit24ProIcon(
                modifier = Modifier.size(currentProDimensions().contentPadding),
                icon = R.drawable.ic_circle_info,
                color = Bit24Theme.currentColorSystem().infoIconTint
            )
        }

        // Items are placed by position with no key. An empty list shows no asset blocks, while the
        // header and the banner still show.
        LazyColumn(
            content = {
                items(assets) { asset ->
                    AssetDetailsItem(
                        modifier = contentModifier,
                        asset = asset,
                        quoteCoinSymbol = quoteCoinSymbol,
                        quoteCoinSymbolFa = quoteCoinSymbolFa,
                        botActiveState = botActiveState
                    )
                }
            }
        )
    }
}

/**
 * Shows an amount of the asset with its worth in the quote coin, and a label at the far end.
 * AssetDetailsItem calls it twice: once for the starting amount and once for the current or final
 * amount.
 */
@Composable
fun AssetAmountWithQuote(
    modifier: Modifier = Modifier,
    amount: String,
    symbol: String,
    amountQuote: String,
    quoteCoinSymbol: String,
    @StringRes title: Int
) {
    Row(
        modifier = modifier
            .padding(
                bottom = currentProDimensions().itemSpacing
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner Row keeps the amount, the symbol and the bracketed quote value together, so
        // the outer SpaceBetween only separates this group from the title.
        Row {
            // Only this amount goes through formatWithGrouping before truncateDecimals(0). The
            // quote value below and the price in LastPriceRow go through truncateDecimals(0)
            // alone.
            Bit24ProText(
                text = amount.formatWithGrouping().truncateDecimals(0),
                style = currentTypography().body
            )
            // The trailing space here and the leading space of the next text both fall between the
            // symbol and the bracket. For example, symbol BTC, a quote value of 500 and quote USDT
            // give "BTC " followed by " (500 USDT)".
            Bit24ProText(
                text = "$symbol ",
                style = currentTypography().body
            )
            // TextDirection.Ltr lays this text out left to right. This keeps the bracket, the
            // number and the quote symbol in that order even when the surrounding text runs right
            // to left.
            Bit24ProText(
                text = " (${amountQuote.truncateDecimals(0)} $quoteCoinSymbol)",
                style = currentTypography().body.copy(
                    textDirection = TextDirection.Ltr
                )
            )
        }
        Bit24ProText(
            text = title,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().secondaryText
        )
    }
}

/**
 * Uses the same row layout as AssetAmountWithQuote but without a worth in the quote coin. It shows
 * the price with the quote symbol and a fixed last-price label.
 */
@Composable
fun LastPriceRow(
    modifier: Modifier = Modifier,
    price: String,
    quoteCoinSymbol: String
) {
    Row(
        modifier = modifier
            .padding(
                bottom = currentProDimensions().itemSpacing
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Bit24ProText(
                text = price.truncateDecimals(0),
                style = currentTypography().body
            )
            Bit24ProText(
                text = "${quoteCoinSymbol} ",
                style = currentTypography().body
            )
        }
        Bit24ProText(
            text = R.string.last_price,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().secondaryText
        )
    }
}


/**
 * Appends a percent sign to the truncateDecimals(0) result, so an input that truncates to 12 shows
 * 12%. The label comes from the caller.
 */
@Composable
fun ChangePercentRow(
    modifier: Modifier = Modifier,
    percent: String,
    @StringRes title: Int
) {
    Row(
        modifier = modifier
            .padding(
                bottom = currentProDimensions().itemSpacing
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProText(
            text = "${(percent).truncateDecimals(0)}%",
            style = currentTypography().body
        )
        Bit24ProText(
            text = title,
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().secondaryText
        )
    }
}

/**
 * One asset of the sheet (lost in source form, written from its call): its symbol, its amount when
 * the bot started and now (at its end, for a finished bot), each with its worth in the quote, and
 * its last price.
 */
@Composable
fun AssetDetailsItem(
    modifier: Modifier,
    asset: SmartRebalanceAsset,
    quoteCoinSymbol: String,
    quoteCoinSymbolFa: String,
    botActiveState: BotActiveState
) {
    // Only ACTIVE counts as running. Every other BotActiveState selects the final figures.
    val running = botActiveState == BotActiveState.ACTIVE
    // The top sectionSpacing is added to the caller's modifier, so every asset block starts after
    // a gap, including the first block under the banner.
    Column(modifier = modifier.padding(top = currentProDimensions().sectionSpacing)) {
        Bit24ProText(text = asset.symbol, style = currentTypography().title)
        AssetAmountWithQuote(amount = asset.initAmount, symbol = asset.symbol, amountQuote = asset.initAmountQuote, quoteCoinSymbol = quoteCoinSymbol, title = R.string.investment_value)
        // The amount and its quote value read the same running flag, so the pair always comes from
        // one snapshot, live or final. The label stays live_investment_value in both cases.
        AssetAmountWithQuote(
            amount = if (running) asset.liveAmount else asset.finalAmount, symbol = asset.symbol,
            amountQuote = if (running) asset.liveAmountQuote else asset.finalAmountQuote, quoteCoinSymbol = quoteCoinSymbol, title = R.string.live_investment_value,
        )
        // No modifier is passed here, so this row only gets the inset that the surrounding Column
        // already has.
        LastPriceRow(price = asset.lastPrice, quoteCoinSymbol = quoteCoinSymbol)
    }
}
