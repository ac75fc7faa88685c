/*
 * Draws one row of a market detail list from a MarketDetailUiModel, picking the row by the index
 * given to the constructor. Calling the instance as a function runs a single Compose body that
 * branches on that index. Index 0 shows the 24h change and current prices, 1 shows the 24h high
 * and low, and 2 shows the two 24h volumes. Every other index draws the price chart. All rows read
 * only model.selectedMarket, and each nullable step in that chain falls back to a dash, "0", zero
 * or a null value instead of failing.
 */
package com.cytario.market_detail.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.TradingViewChart
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.market_detail.presentation.component.EachMarketRowItem
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orDefault

import ir.myter.bit24.R

/**
 * Content of the market detail list items; [index] selects which item is drawn.
 */
class MarketDetailItemContent(val model: MarketDetailUiModel, val index: Int) {
    @Composable
    operator fun invoke() {
        // Only 0, 1 and 2 have their own rows, so a negative index or any value from 3 up falls
        // through to the chart branch.
        when (index) {
            0 -> {
                run {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = dimens.horizontalPadding)
                    ) {
                        // This start-aligned column stacks the percentage change above the
                        // absolute change, separated by the theme's item spacing.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(
                                dimens.itemSpacing
                            ),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // If the market or its 24h block is null, the percentage becomes the
                            // string "0" and is still formatted into the change text.
                            val changePercent = model.selectedMarket?.market24hInformation?.changePercent ?: "0"
                            // Only ChangeSide.Up picks the up string, so a null market or any
                            // other side, including a missing changeSide, shows the down text.
                            val priceChangeText =
                                if (model.selectedMarket?.changeSide == ChangeSide.Up) stringResource(
                                    R.string.priceChangeUp,
                                    changePercent
                                ) else stringResource(R.string.priceChangeDown, changePercent)
                            // The colour uses the same Up test as the text above, so an up string
                            // is always positive-coloured and every other case is
                            // negative-coloured.
                            Bit24ProText(
                                text = priceChangeText,
                                style = typography.body.copy(textDirection = TextDirection.Ltr),
                                color = if (model.selectedMarket?.changeSide == ChangeSide.Up) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative,
                                textAlign = TextAlign.Center
                            )

                            // Here the dash fallback is applied before grouping, unlike the price
                            // lines below, where grouping runs first and the dash replaces a
                            // missing result.
                            val changeAmount = model.selectedMarket?.market24hInformation?.changeAmount.orDefault("-").formatWithGrouping()
                            val quoteSymbol =
                                model.selectedMarket?.quoteCoin?.symbol.orDefault("-")
                            Bit24ProText(
                                text = "($changeAmount $quoteSymbol)",
                                style = typography.caption.copy(textDirection = TextDirection.Ltr),
                                color = Bit24Theme.colors.textSecondary
                            )
                        }
                        // The weighted spacer takes up all free width, which pushes the price
                        // column to the end edge of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        Column(
                            horizontalAlignment = Alignment.End
                        ) {
                            Bit24ProText(
                                text = buildString {
                                    // With a Kotlin StringBuilder, appending a null value writes
                                    // the text "null". A missing value here is therefore replaced
                                    // with a dash first.
                                    append(model.selectedMarket?.price?.formatWithGrouping().orDefault("-"))
                                    // The space keeps the price and quote symbol apart, so with no
                                    // market the line reads as a dash, a space and a dash.
                                    append(" ")
                                    append(model.selectedMarket?.quoteCoin?.symbol.orDefault("-"))
                                },
                                style = typography.body.copy(textDirection = TextDirection.Ltr),
                                color = Bit24Theme.colors.textPrimary
                            )
                            Bit24ProText(
                                text = buildString {
                                    // This second line shows the reverse market's price and its
                                    // own quote symbol, using the same fallback pattern in a
                                    // smaller style.
                                    append(model.selectedMarket?.reverseMarketPrice?.formatWithGrouping().orDefault("-"))
                                    append(" ")
                                    append(model.selectedMarket?.reverseMarketQuoteCoinSymbol.orDefault("-"))
                                },
                                style = typography.bodySmall.copy(textDirection = TextDirection.Ltr),
                                color = Bit24Theme.colors.textSecondary,
                            )
                        }
                    }
                }
            }

            // Each of the two items has weight 1f, so they split the padded width equally, with
            // the high price aligned to the start and the low price to the end.
            1 -> {
                run {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = dimens.horizontalPadding),
                        verticalAlignment = Alignment.Top
                    ) {
                        EachMarketRowItem(
                            modifier = Modifier.weight(1f),
                            textResId = R.string.high_price_24h,
                            value = model.selectedMarket?.market24hInformation?.maxPrice?.formatWithGrouping(),
                            horizontalAlignment = Alignment.Start
                        )
                        EachMarketRowItem(
                            modifier = Modifier.weight(1f),
                            textResId = R.string.low_price_24h,
                            value = model.selectedMarket?.market24hInformation?.minPrice?.formatWithGrouping(),
                            horizontalAlignment = Alignment.End
                        )
                    }
                }
            }

            // Both items use the same volume_24h label and differ only by the coin symbol passed
            // as textResId2: base volume with the base symbol, and quote volume with the quote
            // symbol.
            2 -> {
                run {
                    Row(
                        modifier = Modifier
                            .padding(horizontal = dimens.horizontalPadding),
                        verticalAlignment = Alignment.Top
                    ) {
                        EachMarketRowItem(
                            modifier = Modifier.weight(1f),
                            textResId = R.string.volume_24h,
                            value = model.selectedMarket?.market24hInformation?.baseVolume?.formatWithGrouping(),
                            textResId2 = model.selectedMarket?.baseCoin?.symbol,
                            horizontalAlignment = Alignment.Start
                        )
                        EachMarketRowItem(
                            modifier = Modifier.weight(1f),
                            textResId = R.string.volume_24h,
                            value = model.selectedMarket?.market24hInformation?.quoteVolume?.formatWithGrouping(),
                            textResId2 = model.selectedMarket?.quoteCoin?.symbol,
                            horizontalAlignment = Alignment.End
                        )
                    }
                }
            }

            else -> {
                run {
                    // Missing symbols become dashes before they reach the chart, so it is always
                    // given non-null symbol text.
                    val baseSymbol = model.selectedMarket?.baseCoin?.symbol.orDefault("-")
                    val quoteSymbol = model.selectedMarket?.quoteCoin?.symbol.orDefault("-")
                    // The base decimal count is a string parsed with toIntOrNull, so "8" gives 8,
                    // while a null, empty or non-numeric value such as "abc" gives 0.
                    val retention = model.selectedMarket?.baseCoinDecimal?.toIntOrNull() ?: 0
                    // The quote decimal count is parsed the same way and also falls back to 0.
                    val retentionRemaining = model.selectedMarket?.quoteCoinDecimal?.toIntOrNull() ?: 0
                    // Mended to this kit's chart of the pair (ProCoinInfoSheetChart stands nowhere); it
                    // takes the pair's decimals.
                    TradingViewChart(
                        decimalBase = retention,
                        decimalQuote = retentionRemaining,
                        modifier = Modifier.fillMaxWidth().height(currentProDimensions.chartHeight),
                        baseSymbol = baseSymbol,
                        quoteSymbol = quoteSymbol
                    )
                }
            }
        }
    }
}
