package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MissionScoreListResponse
import kotlinx.serialization.Serializable

@Serializable
data class MissionScoreListResponseJson(
    val message: String?,
    val scores: List<ScoreHistoryJson>?
) : BaseJson<MissionScoreListResponse> {

    override fun toDomainModel(): MissionScoreListResponse {
        // A null score list stays null rather than becoming empty.
        return MissionScoreListResponse(
           message,
            scores?.map { it.toDomainModel() }
        )
    }

}
