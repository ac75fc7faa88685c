/*
 * Maps the server's reply to a mission-score submission, which holds a message and an is_last_step
 * flag, into the domain ReceiveMissionScoreResponse.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ReceiveMissionScoreResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReceiveMissionScoreResponseJson(
    @SerialName("message") val message: String?,
    @SerialName("is_last_step") val isLastStep: Boolean?,
) : BaseJson<ReceiveMissionScoreResponse> {
    /**
     * Both nullable fields are copied unchanged, so a missing or null flag stays null rather than
     * turning into false.
     */
    override fun toDomainModel(): BaseDomainModel {
        return ReceiveMissionScoreResponse(
            message = message,
            isLastStep = isLastStep,
        )
    }
}
