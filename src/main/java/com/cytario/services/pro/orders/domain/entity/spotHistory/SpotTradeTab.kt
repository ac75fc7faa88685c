/*
 * Three fixed tabs, each object passing its label's string resource id to the sealed base class.
 */
package com.cytario.services.pro.orders.domain.entity.spotHistory

import ir.myter.bit24.R

sealed class SpotTradeTab(val labelResId: Int){
    data object OpenOrders :SpotTradeTab(R.string.openOrders)
    data object OrdersHistory :SpotTradeTab(R.string.orderHistory)
    data object TradesHistory :SpotTradeTab(R.string.tradesHistory)


}
