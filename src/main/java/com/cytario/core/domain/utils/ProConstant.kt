/*
 * Holds the fixed list of order book display types: sell, then buy, then both.
 */
package com.cytario.core.domain.utils

import com.cytario.core.domain.model.pro.ProOrderBookDisplayType

object ProConstant {
  val orderBookDisplayTypes = listOf(
    ProOrderBookDisplayType.SellOrders,
    ProOrderBookDisplayType.BuyOrders,
    ProOrderBookDisplayType.BuyAndSellOrders,
  )
}
