/*
 * Serializable domain model carrying an optional message and a single optional Mission under
 * missions.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MissionScoreResponse(
    val message: String?,
    val missions: Mission?
) : BaseDomainModel
