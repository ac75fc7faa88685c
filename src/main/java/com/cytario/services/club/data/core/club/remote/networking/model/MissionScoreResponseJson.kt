/*
 * Decodes a mission score reply with an optional message and a single optional mission, and turns
 * it into the MissionScoreResponse domain entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MissionScoreResponse
import kotlinx.serialization.Serializable

@Serializable
data class MissionScoreResponseJson(
    val message: String?,
    val missions: MissionJson?
) : BaseJson<MissionScoreResponse> {
    /**
     * A null missions value stays null; otherwise the nested MissionJson converts itself.
     */
    override fun toDomainModel(): MissionScoreResponse {
        return MissionScoreResponse(
            message = message,
            missions = missions?.toDomainModel()
        )
    }
}
