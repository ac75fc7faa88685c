/*
 * Maps a serialized position status onto the MarginPositionStatus enum by matching on index alone,
 * so the name field never affects the result.
 */
package com.cytario.services.pro.margin.data.remote.networking.model.positions

import com.cytario.data.remote.BaseJson
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus
import kotlinx.serialization.Serializable

@Serializable
data class MarginPositionStatusJson(
    val index: String?,
    val name: String?
) : BaseJson<MarginPositionStatus>{
    // Unknown indexes fall back to ALL
    override fun toDomainModel(): MarginPositionStatus {
         // The first entry whose index equals the field wins.
         return MarginPositionStatus.entries.firstOrNull {
            it.index == index
        } ?: MarginPositionStatus.ALL
    }
}
