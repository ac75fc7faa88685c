/*
 * Serializable daily-missions payload: an optional message and mission list, plus leftTime carried
 * under the JSON key left_time.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyMissions(
    val message: String?,
    @SerialName("left_time") val leftTime: Long,
    val missions: List<ClubMission>?
) : BaseDomainModel
