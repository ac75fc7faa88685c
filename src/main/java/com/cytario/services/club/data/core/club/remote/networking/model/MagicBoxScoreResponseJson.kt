/*
 * Decodes a score response from JSON, reading the key is_last_step into isLastStep, and turns it
 * into a MagicBoxScoreResponse domain model through the BaseJson contract.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MagicBoxScoreResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxScoreResponseJson(
    @SerialName("is_last_step")
    val isLastStep: Boolean?,
    val message: String?,
    val score: String?,
) : BaseJson<MagicBoxScoreResponse> {
    override fun toDomainModel(): BaseDomainModel {
        // All three fields pass through unchanged, so a null flag, message or score in the JSON
        // stays null in the domain model.
        return MagicBoxScoreResponse(
            isLastStep = isLastStep,
            message = message,
            score = score,
        )
    }
}
