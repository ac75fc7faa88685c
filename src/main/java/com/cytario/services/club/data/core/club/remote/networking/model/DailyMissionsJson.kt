/*
 * Decodes the daily missions payload, reading left_time from JSON, and converts it to the
 * DailyMissions entity.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.DailyMissions
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DailyMissionsJson(
    val message: String?,
    @SerialName("left_time")
    val leftTime: Long?,
    val missions: List<ClubMissionJson>?
) : BaseJson<DailyMissions> {
    override fun toDomainModel(): DailyMissions {
        // A null leftTime becomes 0; a null missions list stays null, not empty.
        return DailyMissions(
            leftTime = this.leftTime ?: 0,
            message = message,
            missions = missions?.map {
                // Each mission is tagged with the DailyMission section.
                it.toDomainWithSection(MissionSectionType.DailyMission)
            }
        )
    }
}
