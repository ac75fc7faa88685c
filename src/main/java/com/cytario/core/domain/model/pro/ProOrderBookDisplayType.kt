/*
 * Three fixed order-book display modes, each pairing one drawable for its selected state with
 * another for its unselected state.
 */
package com.cytario.core.domain.model.pro

import androidx.annotation.DrawableRes
import ir.myter.bit24.R

/**
 * Both fields are drawable resource ids, so callers resolve them against the app's resources and
 * pick one by selection state.
 */
sealed class ProOrderBookDisplayType(
    @DrawableRes
    val selectedIconRes: Int,
    @DrawableRes
    val unselectedIconRes: Int
) {
    data object BuyAndSellOrders : ProOrderBookDisplayType(
        selectedIconRes = R.drawable.buy_sell_orders,
        unselectedIconRes = R.drawable.unselected_buy_sell_orders
    )

    data object BuyOrders : ProOrderBookDisplayType(
        selectedIconRes = R.drawable.show_buy_orders,
        unselectedIconRes = R.drawable.unselected_show_buy_orders
    )

    data object SellOrders : ProOrderBookDisplayType(
        selectedIconRes = R.drawable.show_sell_orders,
        unselectedIconRes = R.drawable.unselected_show_sell_orders
    )
}
