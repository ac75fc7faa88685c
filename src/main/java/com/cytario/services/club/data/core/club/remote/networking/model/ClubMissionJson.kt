package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.Step
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType
import com.cytario.services.club.domain.club.entities.enums.MissionType
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable so a payload missing any key still decodes; defaults are applied only
 * when mapping to the domain model.
 */
@Serializable
data class ClubMissionJson(
    val id: String?,
    val type: String?,
    val title: String?,
    val image: String?,
    val description: String?,
    val score: String?,
    val done: Boolean?,
    @SerialName("mission_section_type")
    val missionSectionType: String?,
    val steps: List<StepJson>?,
    @SerialName("extra_fields")
    val extraFields: ExtraFieldsJson?,
    val step: String?,
    @SerialName("end_at")
    val endAt: String?
) : BaseJson<ClubMission> {

    /**
     * Plain mapping keeps the raw score, image and end time, and leaves the section unset; missing
     * id, title, description and score become "-".
     */
    override fun toDomainModel(): ClubMission = ClubMission(
        id = id.orPlaceholder("-"),
        type = MissionType.create(type, title, extraFields?.fields?.toDomainModel()),
        title = title.orPlaceholder("-"),
        image = image,
        description = description.orPlaceholder("-"),
        score = score.orPlaceholder("-"),
        done = done ?: false,
        missionSectionType = null,
        extraFields = extraFields?.toDomainModel(),
        steps = steps?.map { Step(it.action, it.item, it.state) },
        step = step,
        endAt = endAt
    )

    /**
     * Section-aware mapping drops image and end time and formats the score with digit grouping, so
     * a placeholder "-" also goes through formatWithGrouping.
     */
    fun toDomainWithSection(missionSectionType: MissionSectionType): ClubMission {
        return ClubMission(
            id = id.orPlaceholder("-"),
            type = MissionType.create(type, title, extraFields?.fields?.toDomainModel()),
            title = title.orPlaceholder("-"),
            image = null,
            description = description.orPlaceholder("-"),
            score = score.orPlaceholder("-").formatWithGrouping(),
            done = done == true,
            missionSectionType = missionSectionType,
            extraFields = extraFields?.toDomainModel(),
            steps = steps?.map { Step(it.action, it.item, it.state) },
            step = step,
            endAt = null
        )
    }
}
