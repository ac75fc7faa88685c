/*
 * Renders a coin information sheet as a callable composable object. The constructor fixes the
 * display values and callbacks, and each call with a non-null UI model draws a header row with a
 * close button and tab selector. Below it sits a scrolling body that switches between chart,
 * market stats and trade log for the selected tab. The selected tab is a MutableState shared with
 * the caller. Tab taps write into it, and recomposition then swaps the body. Only the trade list
 * comes from the per-call model; every other value is frozen at construction.
 */
package com.cytario.spot_trade.coinInfoSheet

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TradingViewChart
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.CurveType
import com.cytario.spot_trade.components.CoinInfoTabRow
import com.cytario.spot_trade.components.MarketTradesLog
import com.cytario.spot_trade.core.ProCoinInfoTab

import ir.myter.bit24.R

/**
 * Implementing the composable function type lets an instance be passed wherever such a lambda is
 * expected; changing any captured value, such as the prices or description, needs a new instance.
 */
class CoinInfoSheetContent(
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val onClose: () -> Unit,
    private val tabs: List<ProCoinInfoTab>,
    private val selectedTab: MutableState<ProCoinInfoTab>,
    private val baseCoin: Coin,
    private val quoteCoin: Coin,
    private val chartIntervalIndex: Int,
    private val chartRangeIndex: Int,
    private val minPrice: String,
    private val maxPrice: String,
    private val volume24hQuote: String,
    private val coinDescription: String,
    private val volume24hBase: String,
) : @Composable (CoinInfoSheetUiModel?, SnackbarHostState) -> Unit {

    @Composable
    override operator fun invoke(
        uiModel: CoinInfoSheetUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null model produces an empty composition, header and close button included, until a
        // model arrives.
        if (uiModel == null) return

        // The caller's modifier is applied only to this outer column; inner rows build fresh
        // modifiers.
        Column(modifier = modifier.fillMaxWidth()) {
            // Header: close button and tab selector
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind { drawRect(backgroundColor) }
                    .padding(
                        top = currentProDimensions().verticalPadding,
                        end = currentProDimensions().horizontalPadding,
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                // Start and bottom padding here complement the row's top and end padding, so the
                // button is inset on all four sides.
                Bit24ProNewIconButton(
                    modifier = Modifier.padding(
                        start = currentProDimensions().horizontalPadding,
                        bottom = currentProDimensions().verticalPadding,
                    ),
                    type = IconButtonType.Icon(),
                    icon = R.drawable.close_icon_new,
                    size = IconButtonSize.Custom(
                        currentProDimensions().iconButtonSize,
                        currentProDimensions().iconSize,
                        currentProDimensions().iconButtonSize,
                    ),
                    curveType = CurveType.Full,
                    tint = Bit24Theme.colors.iconTint,
                    onClick = onClose,
                )
                // The row reads the shared tab value and writes taps straight back into it, which
                // recomposes this sheet and retargets the AnimatedContent below.
                CoinInfoTabRow(Modifier.fillMaxWidth(), selectedTab.value, tabs) { selectedTab.value = it }
            }
            // animateContentSize smooths the height jump when tabs of different sizes swap, and
            // verticalScroll lets a tall tab scroll inside the sheet.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .animateContentSize()
                    .padding(
                        horizontal = currentProDimensions().horizontalPadding,
                        vertical = currentProDimensions().verticalPadding,
                    )
            ) {
                // The lambda's tab parameter is the state being drawn, which during a transition
                // can be the outgoing tab, so the branch uses it rather than selectedTab.value.
                AnimatedContent(
                    targetState = selectedTab.value,
                    label = "ProCoinInfoSheetAnimatedContent",
                ) { tab ->
                    val baseSymbol = baseCoin.symbol
                    // A null symbol reaches every tab as an empty string.
                    val quoteSymbol = quoteCoin.symbol
                    when (tab) {
                        // Chart interval and range are indexes fixed when the sheet is built, so
                        // changing them needs a new instance.
                        // Mended to this kit's chart of the pair (ProCoinInfoSheetChart stands nowhere);
                        // the caller passes the pair's decimals in the two indexes.
                        ProCoinInfoTab.Chart -> TradingViewChart(
                            decimalBase = chartIntervalIndex,
                            decimalQuote = chartRangeIndex,
                            baseSymbol = baseSymbol ?: "",
                            quoteSymbol = quoteSymbol ?: "",
                        )

                        // This tab uses only constructor values, so its stats do not change when a
                        // new model arrives.
                        ProCoinInfoTab.Information -> MarketStatsSection(
                            minPrice = minPrice,
                            maxPrice = maxPrice,
                            quoteSymbol = quoteSymbol ?: "",
                            baseSymbol = baseSymbol ?: "",
                            volume24hQuote = volume24hQuote,
                            coinDescription = coinDescription,
                            volume24hBase = volume24hBase,
                        )

                        // This is the only tab fed by the per-call model; null trades become an
                        // empty list, so the log shows no rows.
                        ProCoinInfoTab.Orders -> MarketTradesLog(
                            baseSymbol = baseSymbol ?: "",
                            quoteSymbol = quoteSymbol ?: "",
                            trades = uiModel.trades ?: emptyList(),
                        )
                    }
                }
            }
        }
    }
}
