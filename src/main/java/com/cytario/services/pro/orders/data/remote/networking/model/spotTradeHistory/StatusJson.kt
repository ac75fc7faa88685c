/*
 * Decodes an order status object and turns its string index into a SpotStatus for the domain
 * layer.
 */
package com.cytario.services.pro.orders.data.remote.networking.model.spotTradeHistory

import com.cytario.core.domain.spot.SpotStatus
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusJson(
    @SerialName("filter_index")
    val filterIndex: String?,
    @SerialName("filter_name")
    val filterName: String?,
    @SerialName("index")
    val index: String?
) : BaseJson<SpotStatus> {
    /**
     * Only index decides the result, and it must match exactly, so "01" or " 1" become Unknown.
     */
    override fun toDomainModel(): SpotStatus = when (index) {
        null -> {
            SpotStatus.Unknown
        }
        "1" -> {
            SpotStatus.Done
        }
        "2" -> {
            SpotStatus.Canceled
        }
        "3" -> {
            SpotStatus.PartiallyExecuted
        }
        "0", "5", "6" -> {
            // Three codes share Open, which keeps the raw index so callers can tell them apart;
            // "5" gives Open("5").
            SpotStatus.Open(index)
        }
        else -> {
            // Any unlisted code, such as "4", ends up Unknown, the same as a null index.
            SpotStatus.Unknown
        }
    }
}
