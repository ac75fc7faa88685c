package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory.detail

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.orders.domain.entity.spotHistory.detail.SpotOrderDetail

import kotlinx.serialization.Serializable

@Serializable
data class SpotOrderDetailJson(
    val message: String?,
    val order: SpotOrderJson?,
    val trades: List<SpotTradeJson>?
) : BaseJson<SpotOrderDetail> {
    /**
     * Null order or trades stay null; an empty trade list stays empty.
     */
    override fun toDomainModel() = SpotOrderDetail(
        message = message,
        order = order?.toDomainModel(),
        trades = trades?.map { it.toDomainModel() }
    )
}
