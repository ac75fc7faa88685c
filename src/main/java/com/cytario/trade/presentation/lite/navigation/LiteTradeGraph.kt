package com.cytario.trade.presentation.lite.navigation

import android.app.Activity
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.ui.platform.LocalContext
import cash.bit24.showFeedbackDialog
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreen
import kotlin.reflect.typeOf
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.cytario.trade.presentation.lite.component.dialog.online_video_player.OnlineVideoPlayerDialog
import com.cytario.trade.presentation.lite.component.dialog.zero_balance.ZeroBalanceDialogWithNav
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreen
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.SelectQuoteCoinBottomSheet
import com.cytario.trade.presentation.lite.confirm_order.ConfirmOrderScreen
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheet
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheet
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheet

/**
 * The Trade root (the tab, and the deep link to a coin's buy): the lite buy and sell of the bottom bar's Trade tab (TopLevelDestination.Trade), the body of
 * NavDestinationContent's case 27: the chosen base and quote coins come back to the form keyed by
 * the pickers' route classes on the tab's entry; the base and quote coin pickers; the help sheet; the order's confirm sheet, the body of
 * ScreenContentBuilder's case 1; the help sheet's video player; the zero-balance dialog; the order's receipt and the app-rating sheet
 * it opens.
 */
fun NavGraphBuilder.liteTradeGraph() = navigation<NavRoutes.Trade.TradeRoot>(startDestination = NavRoutes.Trade.BuyAndSellRoute) {
    composable<NavRoutes.Trade.BuyAndSellRoute> { entry ->
        val selectBaseCoinResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute, BaseCoin>(
                entry,
                NavRoutes.Trade.SelectBaseCoinBottomSheetRoute::class,
                JsonSerializableNavType(BaseCoin.serializer())
            )
        }
        val selectQuoteCoinResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute, Coin>(
                entry,
                NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute::class,
                JsonSerializableNavType(Coin.serializer())
            )
        }
        val networkChooserResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>(
                entry, NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class, JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
            )
        }
        BuyAndSellScreen(
            selectBaseCoinResultRecipient = selectBaseCoinResultRecipient,
            selectQuoteCoinResultRecipient = selectQuoteCoinResultRecipient,
            networkChooserResultRecipient = networkChooserResultRecipient,
        )
    }

    // The base coin picker (the side's coins, searched, with the recent searches); the chosen coin
    // goes back to the form.
    bottomSheet<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>(), typeOf<Coin>())) { entry ->
        SelectBaseCoinBottomSheet(entry.toRoute<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute>().orderType)
    }

    // The quote coin picker (Toman or USDT); the chosen coin goes back to the form.
    bottomSheet<NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<List<Coin>?>())) {
        SelectQuoteCoinBottomSheet()
    }

    // The help sheet of the form's side: its questions and the support chat.
    bottomSheet<NavRoutes.Trade.HelpBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>())) { entry ->
        HelpBottomSheet(entry.toRoute<NavRoutes.Trade.HelpBottomSheetRoute>().orderType)
    }

    // The help sheet's tutorial video: its cover, then the player.
    dialog<NavRoutes.Trade.OnlineVideoPlayerDialogRoute> { entry ->
        val route = entry.toRoute<NavRoutes.Trade.OnlineVideoPlayerDialogRoute>()
        OnlineVideoPlayerDialog(title = route.title, url = route.url, coverUrl = route.cover)
    }

    // An amount above a zero balance of the coin given: the dialog's deposit of that coin.
    dialog<NavRoutes.Trade.ZeroBalanceDialogRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>())) { entry ->
        val route = entry.toRoute<NavRoutes.Trade.ZeroBalanceDialogRoute>()
        ZeroBalanceDialogWithNav(orderType = route.orderType, symbol = route.coinSymbol, faName = route.coinPersianName)
    }

    bottomSheet<NavRoutes.Trade.ConfirmOrderScreenRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>())) { entry ->
        val route = entry.toRoute<NavRoutes.Trade.ConfirmOrderScreenRoute>()
        val nav = LocalNavController.current
        ConfirmOrderScreen(route.orderType, route.coin, route.baseCoin, route.coinAmount, route.baseCoinAmount, route.price, route.fee, { nav.popBackStack() })
    }

    // The app-rating sheet that the receipt opens on every other order (the others open the
    // store's review): the stars, a comment, sent or not shown again.
    bottomSheet<NavRoutes.Trade.RatingBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<OTCOrderType>())) {
        RatingBottomSheet()
    }

    // The order's receipt: the trade's details by its tracking code, and a request to rate the
    // app once it has shown. Its arguments take the nav types its view model reads them with.
    composable<NavRoutes.Trade.OrderDetailsScreenRoute>(typeMap = createNavTypeMap(typeOf<String>(), typeOf<OTCOrderType>())) { entry ->
        val activity = LocalContext.current as? Activity
        OrderDetailsScreen(
            orderType = entry.toRoute<NavRoutes.Trade.OrderDetailsScreenRoute>().orderType,
            showGoogleFeedbackDialog = { activity?.showFeedbackDialog() },
        )
    }
}
