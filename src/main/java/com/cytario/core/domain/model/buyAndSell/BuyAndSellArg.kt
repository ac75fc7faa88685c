package com.cytario.core.domain.model.buyAndSell

import com.cytario.core.domain.model.BaseCoin

/** Which side the buy-and-sell screen opens on, and the coin chosen for it (null: none yet). */
data class BuyAndSellArg(
    val isBuy: Boolean,
    val coin: BaseCoin?
)
