/*
 * Serializable request to close a margin position, sending the order id under the key
 * margin_order_id.
 */
package com.cytario.services.pro.margin.domain.entity.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CloseMarginPositionRequest(
        @SerialName("margin_order_id")
        val marginOrderId: String?
)
