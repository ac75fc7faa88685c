/*
 * Holds a market status read from JSON as a nullable index and name, and maps it to the
 * MarketStatus entity.
 */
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
        // Both values pass through unchanged, nulls included.
        return MarketStatus(index, name)
    }
}
