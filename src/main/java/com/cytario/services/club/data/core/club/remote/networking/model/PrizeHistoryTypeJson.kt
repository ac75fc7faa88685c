/*
 * Maps one prize history type entry, read from the JSON keys name and type, onto a
 * PrizeHistoryType, with both nullable values passed across unchanged.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.PrizeHistoryType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryTypeJson(
    @SerialName("name")
    val name: String?,

    @SerialName("type")
    val type: String?
) : BaseJson<PrizeHistoryType> {
    /**
     * The declared return is the base domain type, so callers that need PrizeHistoryType must cast
     * the result.
     */
    override fun toDomainModel(): BaseDomainModel {
        return PrizeHistoryType(
            name = name,
            type = type
        )
    }
}
