/*
 * Serializable result that pairs a margin order with an optional message and its spot trade items,
 * and any of these fields may be null.
 */
package com.cytario.services.pro.margin.domain.entity.orders

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.SerialName
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotTradeItem
import kotlinx.serialization.Serializable

@Serializable
data class MarginOrderDetail(
    @SerialName("margin_order")
    val marginOrder: MarginOrder?,
    val message: String?,
    val trades: DomainModelList<SpotTradeItem>?,
) : BaseDomainModel
