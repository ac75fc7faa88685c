/*
 * Registers the buy-and-sell flow in the navigation graph: the home and coin-selection screens,
 * the order confirmation, the order details receipt and the rating dialog. Both buy routes and
 * both sell routes open the same ConfirmOrderScreen. They differ only in the fixed order type and
 * in whether the screen is shown as a bottom sheet or a full destination. The coin name always
 * comes from the typed route.
 */
package com.cytario.trade.presentation.lite.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.navigation.NavRoutes
import com.cytario.services.lite.otc.domain.entity.OTCOrderType

fun NavGraphBuilder.buyAndSellNavGraph() {
    composable<NavRoutes.NewBuyAndSell.BuyAndSellHome>{
        BuyAndSellScreen()
    }
    composable<NavRoutes.NewBuyAndSell.SelectCoinScreenRoute>{
        SelectCoinScreen()
    }
    // The entry sheet and TradeConfirmationRoute below render the same buy confirmation, one as a
    // bottom sheet and one as a full screen.
    bottomSheet<NavRoutes.NewBuyAndSell.BuyEntrySheet> {
        ConfirmOrderScreen(coinName = it.toRoute<NavRoutes.NewBuyAndSell.BuyEntrySheet>().coinName, orderType = OTCOrderType.BUY)
    }
    composable<NavRoutes.NewBuyAndSell.TradeConfirmationRoute> {
        ConfirmOrderScreen(coinName = it.toRoute<NavRoutes.NewBuyAndSell.TradeConfirmationRoute>().coinName, orderType = OTCOrderType.BUY)
    }
    bottomSheet<NavRoutes.NewBuyAndSell.SellEntrySheet> {
        ConfirmOrderScreen(coinName = it.toRoute<NavRoutes.NewBuyAndSell.SellEntrySheet>().coinName, orderType = OTCOrderType.SELL)
    }
    composable<NavRoutes.NewBuyAndSell.ConfirmSellRoute> {
        ConfirmOrderScreen(coinName = it.toRoute<NavRoutes.NewBuyAndSell.ConfirmSellRoute>().coinName, orderType = OTCOrderType.SELL)
    }
    // No arguments are passed here, because the details view model decodes this route itself from
    // its SavedStateHandle.
    composable<NavRoutes.Trade.OrderDetailsScreenRoute> {
        OrderDetailsScreen()
    }
    // The route is decoded twice, once for each field it supplies to the sheet.
    dialog<NavRoutes.Trade.RatingBottomSheetRoute> {
        CafeBazaarBottomSheet(coinName = it.toRoute<NavRoutes.Trade.RatingBottomSheetRoute>().coinName,
            icon = it.toRoute<NavRoutes.Trade.RatingBottomSheetRoute>().icon)
    }
}
