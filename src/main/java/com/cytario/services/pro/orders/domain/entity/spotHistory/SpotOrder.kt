package com.cytario.services.pro.orders.domain.entity.spotHistory

import com.cytario.core.domain.spot.SpotSide

/**
 * What an order row and a trade row of the spot history both show.
 */
interface SpotOrder {
    val baseCoin: SpotCoin?
    val createdAt: String
    val market: String
    val price: String
    val quoteCoin: SpotCoin?
    val side: SpotSide?
    val total: String
    val value: String
}
