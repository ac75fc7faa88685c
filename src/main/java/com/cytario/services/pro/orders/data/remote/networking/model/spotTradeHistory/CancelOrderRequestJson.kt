/*
 * Serializable request body holding one order id, written under the JSON key order_id.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CancelOrderRequestJson(
    @SerialName("order_id") val orderId: String,
)
