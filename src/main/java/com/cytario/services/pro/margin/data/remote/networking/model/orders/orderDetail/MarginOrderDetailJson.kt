/*
 * Deserializes a margin order detail response, which holds an order, a message and the spot-format
 * trades filled for it, and builds the domain detail by converting each nested part.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.orders.orderDetail

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.pro.margin.data.remote.networking.model.orders.MarginOrderJson
import com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.SpotTradeItemJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class MarginOrderDetailJson(
    @SerialName("margin_order") val marginOrder: MarginOrderJson?,
    val message: String?,
    val trades: List<SpotTradeItemJson>?,
) : BaseJson<MarginOrderDetail> {
    override fun toDomainModel(): MarginOrderDetail {
        // Missing parts stay null rather than getting defaults: because of the safe calls, an
        // absent margin_order gives a null marginOrder and an absent trades list gives null
        // trades, not an empty list, while message is copied as is.
        return MarginOrderDetail(
            marginOrder = marginOrder?.toDomainModel(),
            trades = trades?.toDomainModelList(),
            message = message
        )
    }
}
