/*
 * Deserializes a margin order status and turns it into a domain status by looking up its index
 * among the known statuses.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.orders

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class MarginStatusJson(
    @SerialName("filter_index") val filterIndex: String?,
    @SerialName("filter_name") val filterName: String?,
    val index: String?
) : BaseJson<MarginOrderStatus> {
    override fun toDomainModel(): MarginOrderStatus {
        // The JSON index is compared with each status's filterIndex, and the first match wins; an
        // index that matches no entry, for example "7" if no status has that filterIndex, falls
        // back to ALL.
        return MarginOrderStatus.statuses.firstOrNull { it.filterIndex == index } ?: MarginOrderStatus.ALL
    }
}
