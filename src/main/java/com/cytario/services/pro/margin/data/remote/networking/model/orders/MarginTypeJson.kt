/*
 * Deserializes a margin order type and maps its index code to a domain order type.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.orders

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderType
import kotlinx.serialization.Serializable

@Serializable data class MarginTypeJson(
    val index: String?,
    val name: String?
) : BaseJson<MarginOrderType> {
    override fun toDomainModel(): MarginOrderType {
        // Only index "0" becomes Limit; null or any other value, such as "1", becomes Unknown, and
        // name plays no part.
        return when (index) {
            "0" -> MarginOrderType.Limit
            else -> MarginOrderType.Unknown
        }
    }
}
