/*
 * Serializable model for a JSON reply holding a nullable message and a nullable is_last_step flag.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both keys are nullable, so callers must treat a missing or null flag separately from false.
 */
@Serializable
data class ReceiveMissionScoreResponse(
    @SerialName("message") val message: String?,
    @SerialName("is_last_step") val isLastStep: Boolean?
) : BaseDomainModel
