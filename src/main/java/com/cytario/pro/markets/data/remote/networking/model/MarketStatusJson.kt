package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketStatus
import kotlinx.serialization.Serializable

@Serializable
data class MarketStatusJson(
    val index: Int?,
    val name: String?,

    ) : BaseJson<MarketStatus> {
    override fun toDomainModel(): MarketStatus {
        // Both may be null.
        return MarketStatus(index, name)
    }
}
