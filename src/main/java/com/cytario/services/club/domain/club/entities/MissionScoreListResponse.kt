/*
 * Serializable domain model carrying an optional message and an optional list of ScoreHistory
 * entries.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class MissionScoreListResponse(
    val message: String?,
    val scores: List<ScoreHistory>?
) : BaseDomainModel
