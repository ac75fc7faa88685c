/*
 * Defines the three order-book display modes as singleton objects in a closed set, each pairing
 * one drawable for its selected state with another for its unselected state.
 */
package com.cytario.spot_trade.components

import ir.myter.bit24.R

sealed class SpotOrderBookDisplayType (
    val selectedIconRes : Int,
    val unselectedIconRes : Int
) {

    data object BuyAndSellOrders : SpotOrderBookDisplayType (R.drawable.buy_sell_orders , R.drawable.unselected_buy_sell_orders)

    data object BuyOrders : SpotOrderBookDisplayType (R.drawable.show_buy_orders , R.drawable.unselected_show_buy_orders)

    data object SellOrders : SpotOrderBookDisplayType (R.drawable.show_sell_orders , R.drawable.unselected_show_sell_orders)
}
