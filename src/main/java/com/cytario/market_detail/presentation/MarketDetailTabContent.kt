/*
 * Renders the body of one market-detail tab from the given ui model: the Trades tab lists trades,
 * and the Orders tab shows an order book in one of three layouts picked by the model's selected
 * display type. The function only reads state. Every user choice is sent to the view model as a
 * MarketDetailUiAction, and the layout changes only once the view model publishes a new ui model
 * with the new selection. Each order book list shows at most ten rows per side, and any missing
 * market or field goes through orDash before display.
 */
package com.cytario.market_detail.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.domain.model.pro.ProOrderBookDisplayType
import com.cytario.core.presentation.BookItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.market_detail.presentation.component.OrdersTopSection
import com.cytario.market_detail.presentation.component.ProEachMarketOrdersTopSection
import com.cytario.market_detail.presentation.component.SingleOrderTypeSection
import com.cytario.core.ui.component.plainText
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.style.TextAlign
import com.cytario.market_detail.presentation.model.EachMarketTab
import com.cytario.util.common.ext.orDash

/**
 * targetTab is a parameter instead of being read from uiModel.selectedTab, so a caller animating
 * between tabs can draw the outgoing tab with the current model.
 */
@Composable
fun MarketDetailTabContent(
    uiModel: MarketDetailUiModel,
    viewModel: MarketDetailViewModel,
    targetTab: EachMarketTab
) {
    // selectedMarket may be null. Every symbol and decimal read through it uses safe calls, so a
    // null market leaves headers and totals on their fallbacks instead of failing.
    val selectedMarket = uiModel.selectedMarket
    when (targetTab) {
        EachMarketTab.Trades -> {
            // This column carries its own horizontal padding, so the header and every trade row
            // share the same insets.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The trades, newest first (spot_trade's MarketTradesLog this called is of another
                // kit): amount and price, the price green when it rose over the trade before.
                ProEachMarketOrdersTopSection(
                    baseCoinSymbol = selectedMarket?.baseCoinSymbol.orDash(),
                    amountFirst = true,
                    quoteCoinSymbol = selectedMarket?.quoteCoinSymbol.orDash()
                )
                // Each trade gets one row split into two equal halves by weight(1f). All of
                // marketTrades is drawn with no ten-row cap, and an empty list leaves only the
                // header.
                uiModel.marketTrades.forEach { trade ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        plainText(modifier = Modifier.weight(1f), text = trade.amount.orDash(), textAlign = TextAlign.Center)
                        // The price colour depends only on the trade's isGreen flag: positive when
                        // it is set and negative otherwise, with no neutral case.
                        plainText(
                            modifier = Modifier.weight(1f), text = trade.price.orDash(), textAlign = TextAlign.Center,
                            color = if (trade.isGreen) Bit24Theme.currentColorSystem().positive else Bit24Theme.currentColorSystem().negative
                        )
                    }
                }
            }
        }

        EachMarketTab.Orders -> {
            // This column is not padded, so the type selector spans the full width; each layout
            // below pads its own row or items.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Picking a type only dispatches OnChangedOrderBookDisplayType. Both the
                // highlighted type and the when below follow uiModel.selectedOrderBookDisplayType,
                // so nothing changes on screen until the view model updates the model.
                OrdersTopSection(
                    selectedType = uiModel.selectedOrderBookDisplayType,
                    onTypeSelected = { type -> viewModel.sendAction(MarketDetailUiAction.OnChangedOrderBookDisplayType(type)) }
                )

                when (uiModel.selectedOrderBookDisplayType) {
                    ProOrderBookDisplayType.BuyAndSellOrders -> {

                        // Buy and sell sides sit side by side. Each inner Column is weighted 1f,
                        // so they split the padded width equally, with columnSpacing between them.
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = Bit24Theme.currentProDimensions.horizontalPadding),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(
                                space = Bit24Theme.currentProDimensions.columnSpacing
                            )
                        ) {
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Each half repeats the same header with amountFirst false, so
                                // both columns are labelled on their own.
                                ProEachMarketOrdersTopSection(
                                    quoteCoinSymbol = selectedMarket?.quoteCoinSymbol.orDash(),
                                    baseCoinSymbol = selectedMarket?.baseCoinSymbol.orDash(),
                                    amountFirst = false
                                )

                                // take(10) caps the buy side at ten rows; a shorter list shows all
                                // of its orders and an empty one only the header. order.percent
                                // sets the filled background width, anchored Right here and Left
                                // on the sell side.
                                uiModel.buyOrders.take(10).forEach { order ->
                                    BookItem(
                                        secondaryVolume = order.price.orDash(),
                                        primaryVolume = order.amount.orDash(),
                                        isSell = false,
                                        alignStart = PercentBackgroundStart.Right,
                                        filledWidth = order.percent,
                                        onClick = {}
                                    )
                                }
                            }

                            // The sell half has the same weight and header as the buy half, so a
                            // layout change to one half must also be made in the other to keep
                            // them aligned.
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                ProEachMarketOrdersTopSection(
                                    quoteCoinSymbol = selectedMarket?.quoteCoinSymbol.orDash(),
                                    baseCoinSymbol = selectedMarket?.baseCoinSymbol.orDash(),
                                    amountFirst = false
                                )

                                // The sell side has the same ten-row cap as the buy side and
                                // differs from it only in isSell = true and the Left anchor for
                                // the percent fill.
                                uiModel.sellOrders.take(10).forEach { order ->
                                    BookItem(
                                        secondaryVolume = order.price.orDash(),
                                        primaryVolume = order.amount.orDash(),
                                        isSell = true,
                                        filledWidth = order.percent,
                                        alignStart = PercentBackgroundStart.Left,
                                        onClick = {}
                                    )
                                }
                            }
                        }
                    }

                    ProOrderBookDisplayType.BuyOrders -> {
                        // Mended: the buy orders view listed the sell orders (and the sell view the
                        // buy orders).
                        val orders = uiModel.buyOrders

                        // The single-type header takes only the two coin symbols, which fall back
                        // through orDash when the market is null.
                        SingleOrderTypeSection(
                            quoteCoinSymbol = selectedMarket?.quoteCoinSymbol.orDash(),
                            baseCoinSymbol = selectedMarket?.baseCoinSymbol.orDash()
                        )
                        // At most ten rows, each padded on its own because the outer column is not
                        // padded. The secondary text joins price and total with " / ".
                        // quoteCoinDecimal is text: "8" gives 8 decimals, while a null market, a
                        // null field or non-numeric text such as "x" falls back to 0 decimals.
                        orders.take(10).forEach { o ->
                            // The total (amount times price at the quote's decimals) heads the
                            // row; this kit's BookItem has two columns, so it stands with the price.
                            BookItem(
                                secondaryVolume = o.price.orDash() + " / " + o.formatTotal(
                                    selectedMarket?.quoteCoinDecimal?.toIntOrNull()
                                        ?: 0
                                ),
                                primaryVolume = o.amount.orDash(),
                                modifier = Modifier.padding(
                                    horizontal = Bit24Theme.currentProDimensions.horizontalPadding
                                ),
                                isSell = false,
                                filledWidth = o.percent,
                                isHorizontalDisplay = true,
                                alignStart = PercentBackgroundStart.Right,
                                onClick = {}
                            )
                        }
                    }

                    ProOrderBookDisplayType.SellOrders -> {
                        // This branch matches the buy branch line for line except for the
                        // sellOrders source and isSell = true, so a change to the row layout must
                        // be made in both branches.
                        val orders = uiModel.sellOrders

                        SingleOrderTypeSection(
                            quoteCoinSymbol = selectedMarket?.quoteCoinSymbol.orDash(),
                            baseCoinSymbol = selectedMarket?.baseCoinSymbol.orDash()
                        )
                        orders.take(10).forEach { o ->
                            // The total (amount times price at the quote's decimals) heads the
                            // row; this kit's BookItem has two columns, so it stands with the price.
                            BookItem(
                                secondaryVolume = o.price.orDash() + " / " + o.formatTotal(
                                    selectedMarket?.quoteCoinDecimal?.toIntOrNull()
                                        ?: 0
                                ),
                                primaryVolume = o.amount.orDash(),
                                modifier = Modifier.padding(
                                    horizontal = Bit24Theme.currentProDimensions.horizontalPadding
                                ),
                                isSell = true,
                                filledWidth = o.percent,
                                isHorizontalDisplay = true,
                                alignStart = PercentBackgroundStart.Right,
                                onClick = {}
                            )
                        }
                    }
                }
            }
        }
    }
}
