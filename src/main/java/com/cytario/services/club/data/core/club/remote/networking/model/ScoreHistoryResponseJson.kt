/*
 * Wraps a score-history reply, made of a message and a nested ScoresJson, and converts it into the
 * domain ScoreHistoryResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ScoreHistoryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreHistoryResponseJson(
    @SerialName("message") private val message: String?,
    @SerialName("scores") private val scores: ScoresJson?
) : BaseJson<ScoreHistoryResponse> {
    override fun toDomainModel(): BaseDomainModel {
        return ScoreHistoryResponse(
            message = message,
            scores = scores?.toDomainModel()
        )
    }
}
