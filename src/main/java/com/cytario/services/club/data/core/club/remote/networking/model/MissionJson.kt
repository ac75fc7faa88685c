package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.Mission
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a null in the JSON decodes without error; snake_case keys are
 * bound through SerialName, the rest match the property names.
 */
@Serializable
data class MissionJson(
    val description: String?,
    val done: Boolean?,
    val title: String?,
    @SerialName("end_at_string") val endAtString: String?,
    @SerialName("extra_fields") val extraFields: ExtraFieldsJson?,
    val id: String?,
    val image: String?,
    @SerialName("in_campaign") val inCampaign: Boolean?,
    @SerialName("mission_type")val missionType: String?,
    @SerialName("mission_type_title") val missionTypeTitle: String?,
    val score: String?,
    val status: String?,
    @SerialName("status_title") val statusTitle: String?,
    val type: String?,
    @SerialName("type_title")val typeTitle: String?,
    val unit: String?

) : BaseJson<Mission> {

    /**
     * Score stays a String here, so this mapping parses no number and cannot raise a format error.
     */
    override fun toDomainModel(): Mission {
        // A null extraFields stays null rather than being converted.
        return Mission(
            description = description,
            done = done,
            title = title,
            endAtString = endAtString,
            extraFields = extraFields?.toDomainModel(),
            id = id,
            image = image,
            inCampaign = inCampaign,
            missionType = missionType,
            missionTypeTitle = missionTypeTitle,
            score = score,
            status = status,
            statusTitle = statusTitle,
            type = type,
            typeTitle = typeTitle,
            unit = unit
        )
    }

}
