/*
 * Defines the bottom-bar tabs, each pairing selected and unselected icons and a label with a route
 * string and a typed NavRoutes target. Fixed tabs are data objects, while the trade and wallet
 * tabs are data classes whose constructor arguments build their NavRoutes value. SpotTrade and
 * MarginTrade share one route string and icons but differ in label and ProTradeMode.
 */
package com.cytario.core.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.domain.model.WalletType

import ir.myter.bit24.R

import kotlinx.serialization.Serializable

/**
 * navRoute is built once per instance from the subclass's constructor arguments, so a different
 * argument set needs a new instance.
 */
@Serializable
sealed class TopLevelDestination(
    @DrawableRes val selectedIcon: Int,
    @DrawableRes val unselectedIcon: Int,
    @StringRes val label: Int,
    val route: String,
    val navRoute: NavRoutes,
) {
    companion object {
        /**
         * Holds one default instance per bar tab; Wallet opens with no initial tab and spot trade
         * opens on USDT/IRT. Lazy: built on first use, after the tab objects exist (an eager set,
         * built while a tab object's class starts, would hold null for that tab).
         */
        val allDestinations by lazy { setOf(
            Wallet(null),
            SpotTrade("USDT", "IRT"),
            Trade,
            Prices,
            Home
        ) }
    }

    data object Home : TopLevelDestination(
        R.drawable.home_selected,
        R.drawable.home_unselected,
        R.string.home,
        "bottomBar:home",
        NavRoutes.HomeNav,
    )

    data object Prices : TopLevelDestination(
        R.drawable.prices_selected,
        R.drawable.prices_unselected,
        R.string.prices,
        "bottomBar:prices",
        NavRoutes.Prices.PriceNav,
    )

    /**
     * Null coins fall back to USDT and IRT, so MarginTrade() targets a USDT/IRT buy in Margin
     * mode; it is not part of allDestinations.
     */
    data class MarginTrade(
        val baseCoin: String? = null,
        val quoteCoin: String? = null,
        val side: SpotTradeSide = SpotTradeSide.Buy,
    ) : TopLevelDestination(
        R.drawable.pro_trade_selected,
        R.drawable.pro_trade_unselected,
        R.string.spot_trade,
        "bottomBar:proTrade",
        NavRoutes.ProTradeMainDestination(
            baseCoin ?: "USDT",
            quoteCoin ?: "IRT",
            side,
            ProTradeMode.Margin
        )
    )

    /**
     * Same fallback as MarginTrade: SpotTrade("BTC") becomes ProTradeMainDestination("BTC", "IRT",
     * Buy, Spot).
     */
    data class SpotTrade(
        val baseCoin: String? = null,
        val quoteCoin: String? = null,
        val side: SpotTradeSide = SpotTradeSide.Buy,
    ) : TopLevelDestination(
        R.drawable.pro_trade_selected,
        R.drawable.pro_trade_unselected,
        R.string.trade,
        "bottomBar:proTrade",
        NavRoutes.ProTradeMainDestination(
            baseCoin ?: "USDT",
            quoteCoin ?: "IRT",
            side,
            ProTradeMode.Spot
        )
    )

    /**
     * initialTab goes unchanged into MultiWalletMainNav and takes part in equality, so
     * Wallet(null) does not equal a Wallet with a tab set.
     */
    data class Wallet(val initialTab: WalletType?) : TopLevelDestination(
        R.drawable.wallet_selected,
        R.drawable.wallet_unselected,
        R.string.wallet,
        "bottomBar:wallet",
        NavRoutes.MultiWallet.MultiWalletMainNav(initialTab)
    )

    /**
     * Both icon ids are the same drawable, so this tab looks the same whether it is selected or
     * not.
     */
    data object Trade : TopLevelDestination(
        R.drawable.trade_bottom_bar,
        R.drawable.trade_bottom_bar,
        R.string.trade_,
        "bottomBar:trade",
        NavRoutes.Trade.BuyAndSellRoute
    )
}
