/*
 * Renders the margin order book panel for one view state: a loading placeholder, the book itself,
 * or a retry button. The object is a composable lambda over (AnimatedContentScope, ViewState),
 * built from the screen model, the view model and a price-colour state, so it can be passed
 * wherever such content is expected. In the book, sell rows sit above a clickable market-price
 * line and buy rows sit below it. A display-type row at the bottom switches between both sides and
 * one side at double depth. Taps on rows, the price line, the display-type row and the retry
 * button each reach the view model through a small callback object built with an integer kind.
 */
package com.cytario.margin.presentation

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
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.MarketOrderLoadingList
import com.cytario.spot_trade.components.OrderbookDisplayTypeRow
import com.cytario.spot_trade.components.SpotOrderBookDisplayType
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.util.common.ext.valueOrDash
import ir.myter.bit24.R

/**
 * uiModel is fixed per instance, so the lists and the market shown are those of the model passed
 * in. priceColor stays a State and is read during composition, so a change to it alone recomposes
 * the price lines.
 */
class OrderBookPanelContent(
    private val uiModel: MarginTradeUiModel,
    private val viewModel: MarginTradeViewModel,
    private val priceColor: State<Color>,
) : @Composable (AnimatedContentScope, ViewState) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        viewState: ViewState,
    ) {
        // Loading and Content are handled explicitly, and every other view state falls through to
        // the retry button.
        when(viewState) {
            // The loading placeholder always uses the horizontal variant.
            ViewState.Loading -> MarketOrderLoadingList(null, SpotTradeDisplayType.Horizontal)
            ViewState.Content -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // These values are read once per composition; the clickable price lines pass
                    // uiModel itself, so OrderBookActions reads the market price at tap time from
                    // the same model.
                    val displayType = uiModel.selectedOrderBookDisplayType
                    val buyOrders = uiModel.buyOrders
                    val sellOrders = uiModel.sellOrders
                    val selectedMarket = uiModel.selectedMarket

                    when(displayType) {
                        SpotOrderBookDisplayType.BuyAndSellOrders -> {
                            // Takes the first eight sell entries and reverses them, so the first
                            // entry is drawn last, right next to the price line. With entries a to
                            // j, the rows show h down to a, and i and j are dropped; with fewer
                            // than eight entries, all of them are shown.
                            sellOrders.take(8).reversed().forEach { order ->
                                BookItem(
                                    price = order.amount.valueOrDash(),
                                    amount = order.price.valueOrDash(),
                                    percent = order.percent,
                                    isPriceHelper = true,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onPriceClicked =  OrderBookPriceClickCallback(viewModel, order, 0)
                                )
                            }
                            // Shows the current market price, or "0" when there is no market or
                            // price. Tapping it sends the price through OrderBookActions kind 1,
                            // which falls back to an empty string instead.
                            plainText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().verticalPadding,
                                    )
                                    .clickable(
                                        onClick = OrderBookActions(viewModel, uiModel, 1),
                                    ),
                                text = selectedMarket?.market?.price ?: "0",
                                style = currentTypography().subtitle2,
                                color = priceColor.value,
                                textAlign = TextAlign.Center,
                            )
                            // Shows the first eight buy entries in list order, so the first entry
                            // sits directly under the price line.
                            buyOrders.take(8).forEach { order ->
                                BookItem(
                                    price = order.amount.valueOrDash(),
                                    amount = order.price.valueOrDash(),
                                    percent = order.percent,
                                    isPriceHelper = false,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onPriceClicked =  OrderBookPriceClickCallback(viewModel, order, 1)
                                )
                            }
                        }
                        // Sell-only mode doubles the depth to sixteen rows and keeps the price
                        // line below them.
                        SpotOrderBookDisplayType.SellOrders -> {
                            // Uses the same reversal as the combined view: the first of up to
                            // sixteen entries is drawn last, just above the price.
                            sellOrders.take(16).reversed().forEach { order ->
                                BookItem(
                                    price = order.amount.valueOrDash(),
                                    amount = order.price.valueOrDash(),
                                    percent = order.percent,
                                    isPriceHelper = true,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onPriceClicked =  OrderBookPriceClickCallback(viewModel, order, 3)
                                )
                            }
                            // Uses OrderBookActions kind 3, which sends the same market-price
                            // action as kinds 1 and 2.
                            plainText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().verticalPadding,
                                    )
                                    .clickable(
                                        onClick = OrderBookActions(viewModel, uiModel, 3),
                                    ),
                                text = selectedMarket?.market?.price ?: "0",
                                style = currentTypography().subtitle2,
                                color = priceColor.value,
                                textAlign = TextAlign.Center,
                            )
                        }
                        // Buy-only mode puts the price line first and up to sixteen buy rows below
                        // it.
                        SpotOrderBookDisplayType.BuyOrders -> {
                            // Kind 2 here sends the same price action as the other two price
                            // lines.
                            plainText(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        vertical = currentProDimensions().verticalPadding,
                                    )
                                    .clickable(
                                        onClick = OrderBookActions(viewModel, uiModel, 2),
                                    ),
                                text = selectedMarket?.market?.price ?: "0",
                                style = currentTypography().subtitle2,
                                color = priceColor.value,
                                textAlign = TextAlign.Center,
                            )
                            // The rows keep list order, with the first entry directly under the
                            // price line.
                            buyOrders.take(16).forEach { order ->
                                BookItem(
                                    price = order.amount.valueOrDash(),
                                    amount = order.price.valueOrDash(),
                                    percent = order.percent,
                                    isPriceHelper = false,
                                    percentBackgroundStart = PercentBackgroundStart.Left,
                                    onPriceClicked =  OrderBookPriceClickCallback(viewModel, order, 2)
                                )
                            }
                        }
                    }
                    // Shown under every display mode. It highlights the mode read from uiModel and
                    // passes changes to a MarginTradeActionHandler built with kind 5.
                    OrderbookDisplayTypeRow(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = currentProDimensions().itemSpacing,
                            ),
                        displayType = uiModel.selectedOrderBookDisplayType,
                        onDisplayTypeChanged = MarginTradeActionHandler(viewModel, 5)
                    )
                }
            }
            else -> {
                // Every other state, ViewState.Empty included, shows a centred retry button inside
                // a box of header height.
                Box(modifier = Modifier.fillMaxWidth().height(currentProDimensions().headerHeight),
                    contentAlignment = Alignment.Center) {
                    // Tapping retry hands control to a MarginTradeActionDispatcher built with kind
                    // 4.
                    ProNewButton(
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.TextButton(),
                        backgroundColor = Bit24Theme.currentColorSystem().textPrimary,
                        contentColor = Bit24Theme.currentColorSystem().iconBrand,
                        textStyle = currentTypography().button2,
                        icon = R.drawable.retry,
                        label = R.string.tryAgain,
                        onClick = MarginTradeActionDispatcher(viewModel, 4)
                    )
                }
            }
        }
    }
}
