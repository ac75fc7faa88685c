/*
 * Holds a score kept as a string, a message and an is_last_step flag; all three are nullable.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MagicBoxScoreResponse(
    @SerialName("is_last_step")
    val isLastStep: Boolean?,
    @SerialName("message")
    val message: String?,
    @SerialName("score")
    val score: String?
): BaseDomainModel
