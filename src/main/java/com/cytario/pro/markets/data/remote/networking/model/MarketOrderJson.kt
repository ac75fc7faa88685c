/*
 * Holds one deserialized market order, with every field a nullable string, and maps it to the
 * MarketOrder entity.
 */
package com.cytario.pro.markets.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.pro.markets.domain.entity.MarketOrder
import kotlinx.serialization.Serializable

@Serializable
data class MarketOrderJson(
    val id: String?,
    val amount: String?,
    val price: String?,
    val total: String?,

    ) : BaseJson<MarketOrder> {
    override fun toDomainModel(): MarketOrder {
        // The fifth argument is always 0f; no JSON field feeds it.
        return MarketOrder(id, amount, price, total, 0f)
    }

}
