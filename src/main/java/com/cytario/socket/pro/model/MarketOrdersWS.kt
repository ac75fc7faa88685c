package com.cytario.socket.pro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Socket payload of orders; a missing "orders" key decodes as empty.
 */
@Serializable
class MarketOrdersWS (

    @SerialName("orders")
    val orders: List<OpenOrder> = emptyList(),
)
