/*
 * Serializable order feedback holding an optional rate and comment; orderId serializes under the
 * key order_id.
 */
package com.cytario.services.lite.orders.domain.entity.otc

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderComment(
    @SerialName("order_id") val orderId: String?,
    val rate: Int?,
    val comment: String?
) : BaseDomainModel
