/*
 * Converts a side JSON object into MarginOrderSide from its string index.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.orders

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarginSideJson(
    @SerialName("index") val index: String?,
    @SerialName("name") val name: String?,
) : BaseJson<MarginOrderSide> {
    /**
     * The index goes to fromString as a raw and possibly null string, and an unresolved side
     * defaults to ALL.
     */
    override fun toDomainModel(): MarginOrderSide =
        MarginOrderSide.fromString(index) ?: MarginOrderSide.ALL
}
