/*
 * Decodes a category's missions payload with kotlinx.serialization, reading the snake_case
 * invite_code key into inviteCode, and converts it into a CategoryMissions domain object whose
 * missions are all tagged with the CategoryMission section.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.CategoryMissions
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryMissionsJson(
    @SerialName("invite_code")
    val inviteCode: String?,
    val message: String?,
    val missions: List<ClubMissionJson>?
) : BaseJson<CategoryMissions> {
    override fun toDomainModel(): BaseDomainModel {
        return CategoryMissions(
            inviteCode = inviteCode,
            message = message,
            missions = missions?.map {
                it.toDomainWithSection(MissionSectionType.CategoryMission)
            }
        )
    }
}
