/*
 * Renders the spot order book for the current view state: a placeholder list while loading, the
 * book plus a display-type selector once content is ready, and a retry button in every other
 * state. In content mode it reads the selected display type, both order lists and the selected
 * market from uiModel, then lays out sell rows, a market-price row and buy rows in one of three
 * arrangements. The number of rows per side is capped by depthLimit when both sides show and by
 * secondDepthLimit when only one side shows. Row taps pass price, amount and side to
 * viewModel.handleOrderBookItemClick. Taps on the price row, the selector and the retry button go
 * through handleSpotTradeUserAction. The three State parameters are read during composition, so a
 * change to any of them recomposes the book.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.presentation.BookItem
import com.cytario.core.ui.component.Bit24ButtonPRO
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.MarketOrderLoadingList
import com.cytario.spot_trade.components.OrderbookDisplayTypeRow
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.util.common.ext.orDash

/**
 * Holds no state of its own: each call draws from uiModel and the three State holders, and sends
 * every user interaction back to viewModel.
 */
class SpotOrderBookContent(
    private val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
    private val depthLimit: State<Number>,
    private val textColor: State<Color>,
    private val secondDepthLimit: State<Number>,
) : RenderComposableContentLambda {
    /**
     * Chooses the layout from state alone; animatedVisibilityScope is accepted to satisfy the
     * lambda interface but the body does not use it.
     */
    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedContentScope, state: ViewState) {
        // Only Loading and Content are matched explicitly, so any other ViewState value falls
        // through to the retry branch.
        when (state) {
            ViewState.Loading -> {
                // The placeholder uses the horizontal display type whatever the selected order
                // book layout is.
                MarketOrderLoadingList(null, displayType = SpotTradeDisplayType.Horizontal)
            }

            ViewState.Content -> {
                // The order rows and the selector row below them share this column, so the
                // selector always sits under the book, whichever display type is chosen.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // These values are read once per composition; an update to uiModel only shows
                    // up when this content is composed again with it.
                    val displayType = uiModel.selectedOrderBookDisplayType
                    val buyOrders = uiModel.buyOrders
                    val sellOrders = uiModel.sellOrders
                    val pair = uiModel.selectedMarket
                    // Each branch places the price row differently. With both sides the price sits
                    // between them. With buy orders only it sits on top, and with sell orders only
                    // it sits at the bottom, so the price stays beside the visible side.
                    when (displayType) {

                        // The sell side keeps the first depthLimit entries and then reverses them,
                        // so the list's first entry ends up last, directly above the price. For
                        // example, sells [a, b, c, d] with depth 2 become [a, b] and then [b, a],
                        // so a touches the price row. Kotlin's take throws if the limit converts
                        // to a negative Int, and returns the whole list when the limit exceeds its
                        // size.
                        SpotOrderBookDisplayType.BuyAndSellOrders -> {
                            // sell orders before the market price and buy orders after it


                            sellOrders.take(n = depthLimit.value.toInt()).reversed().forEach { element ->
                                BookItem(
                                    accept = orDash(element.amount, "-"),
                                    show = orDash(element.price, "-"),
                                    assent = true,
                                    percent = element.percent,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onClick = {
                                        viewModel.handleOrderBookItemClick(
                                            element.price,
                                            element.amount,
                                            BuySellOrientation.Sell
                                        )
                                    }
                                )
                            }
                            // market price
                            plainText(
                                textValue = pair?.market?.price ?: "0",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().doubleDp,
                                    )
                                    .clickable {
                                        // Here the price row sends OrderItemClicked, while the
                                        // single-side layouts send AskPriceClicked from the same
                                        // row.
                                        viewModel.handleSpotTradeUserAction(
                                            SpotTradeUserAction.OrderItemClicked(
                                                 ""
                                            )
                                        )
                                    },
                                textColor = textColor.value,
                                textAlignment = TextAlign.Center,
                                typographyStyle = currentTypography().medium12DoubleLine
                            )


                            // Buy rows are not reversed, so the list's first entry sits directly
                            // under the price row. They use the same depthLimit as the sell side,
                            // so both halves show the same maximum number of rows.
                            buyOrders.take(depthLimit.value.toInt()).forEach { element ->
                                BookItem(
                                    accept = orDash(element.amount, "-"),
                                    show = orDash(element.price, "-"),
                                    assent = false,
                                    percent = element.percent,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onClick = {
                                        viewModel.handleOrderBookItemClick(
                                            element.price,
                                            element.amount,
                                            BuySellOrientation.Buy
                                        )
                                    }
                                )
                            }

                        }

                        // This layout and the sell-only one use secondDepthLimit rather than
                        // depthLimit, so a single side can show a different number of rows than it
                        // does in the split view.
                        SpotOrderBookDisplayType.BuyOrders -> {
                            // market price before buy orders

                            plainText(
                                textValue = pair?.market?.price ?: "0",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().doubleDp,
                                    )
                                    .clickable {
                                        // If selectedMarket, its market or its price is null, the
                                        // row shows "0", and this click still sends the action.
                                        viewModel.handleSpotTradeUserAction(
                                            SpotTradeUserAction.AskPriceClicked(
                                                 ""
                                            )
                                        )
                                    },
                                textColor = textColor.value,
                                textAlignment = TextAlign.Center,
                                typographyStyle = currentTypography().medium12DoubleLine
                            )

                            // Buy rows keep their list order under the price row. Each tap reports
                            // the Buy side together with the row's own price and amount.
                            buyOrders.take(
                                n = secondDepthLimit.value.toInt()
                            ).forEach { element ->
                                BookItem(
                                    accept = orDash(element.amount, "-"),
                                    show = orDash(element.price, "-"),
                                    assent = false,
                                    percent = element.percent,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onClick = {
                                        viewModel.handleOrderBookItemClick(
                                            element.price,
                                            element.amount,
                                            BuySellOrientation.Buy
                                        )
                                    }
                                )
                            }


                        }

                        // Same take-then-reverse order as the split view, but limited by
                        // secondDepthLimit, so the list's first entry lands right above the price
                        // row at the bottom.
                        SpotOrderBookDisplayType.SellOrders -> {
                            // sell orders before the market price


                            sellOrders.take(n = secondDepthLimit.value.toInt()).reversed().forEach { element ->
                                BookItem(
                                    accept = orDash(element.amount, "-"),
                                    show = orDash(element.price, "-"),
                                    assent = true,
                                    percent = element.percent,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onClick = {
                                        viewModel.handleOrderBookItemClick(
                                            element.price,
                                            element.amount,
                                            BuySellOrientation.Sell
                                        )
                                    }
                                )
                            }

                            // Placed after the sell rows, this is the last line of the book in
                            // this layout.
                            plainText(
                                textValue = pair?.market?.price ?: "0",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().doubleDp,
                                    )
                                    .clickable {
                                        // Sends the same action as the price row in the buy-only
                                        // layout.
                                        viewModel.handleSpotTradeUserAction(
                                            SpotTradeUserAction.AskPriceClicked(
                                                 ""
                                            )
                                        )
                                    },
                                textColor = textColor.value,
                                textAlignment = TextAlign.Center,
                                typographyStyle = currentTypography().medium12DoubleLine
                            )

                        }
                    }

                    // The selector receives the current display type. Picking another one only
                    // sends OrderBookDisplayTypeChanged; the layout changes when uiModel comes
                    // back with the new selection.
                    OrderbookDisplayTypeRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = currentProDimensions().singleDp,
                            ),
                        displayType = displayType,
                        onItemSelected = {
                            viewModel.handleSpotTradeUserAction(SpotTradeUserAction.OrderBookDisplayTypeChanged(it))
                        },
                    )
                }
            }

            else -> {

                // The fixed height from the theme dimensions keeps the error area at a stable
                // size, with the button centred inside it.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(currentProDimensions().orderBookErrorHeight),
                    contentAlignment = Alignment.Center,
                ) {
                    // Retry sends OnRetryGettingMarkets; this content does not change its own
                    // state, so leaving the error view depends on the state that arrives next.
                    Bit24ButtonPRO(
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.TextButton(),
                        text = ir.myter.bit24.R.string.tryAgain,
                        onClickListener = {
                            viewModel.handleSpotTradeUserAction(SpotTradeUserAction.OnRetryGettingMarkets)
                        },
                        icon = ir.myter.bit24.R.drawable.retry,
                        colorKey = Bit24Theme.currentColorSystem().accent,
                        textStyle = currentTypography().bold12DoubleLine,
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                    )
                }
            }
        }
    }
}
