/*
 * Serializable rating and comment tied to one order.
 */
package com.cytario.services.lite.otc.domain.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orderId is encoded and decoded under the name order_id.
 */
@Serializable
data class SubmitComment(
    @SerialName("order_id") val orderId: String?,
    val rate: String?,
    val comment: String?,
    val type: Int?
)
