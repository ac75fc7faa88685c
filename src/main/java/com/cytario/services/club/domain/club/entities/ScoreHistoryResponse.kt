/*
 * Serializable wrapper decoding a JSON reply with a nullable message and a nullable Scores object
 * under the scores key.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScoreHistoryResponse(
    @SerialName("message") val message : String?,
    @SerialName("scores") val scores : Scores?
): BaseDomainModel
