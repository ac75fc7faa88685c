/*
 * Holds one mission decoded from snake_case fields, all nullable, and computes two values at
 * construction: a MissionType from the type fields and extra fields, and an expiry flag.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.club.domain.club.entities.enums.MissionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.UUID

/**
 * Defaults apply only when a value is absent, on construction or decoding; isExpired is false for
 * a null status, and the derived defaults read earlier parameters, so they must stay declared
 * after them.
 */
@Serializable
data class Mission(
    private val customId: String? = UUID.randomUUID().toString(),
    val description: String?,
    val done: Boolean?,
    val title: String?,
    @SerialName("end_at_string")
    val endAtString: String?,
    @SerialName("extra_fields")
    val extraFields: ExtraFields?,
    val id: String?,
    val image: String?,
    @SerialName("in_campaign")
    val inCampaign: Boolean?,
    @SerialName("mission_type")
    val missionType: String?,
    @SerialName("mission_type_title")
    val missionTypeTitle: String?,
    val score: String?,
    val status: String?,
    @SerialName("status_title")
    val statusTitle: String?,
    val type: String?,
    @SerialName("type_title")
    val typeTitle: String?,
    val unit: String?,
    // Derived from the type fields; not part of the serialized form
    @Transient
    val mMissionType: MissionType = MissionType.create(
        type,
        missionTypeTitle,
        extraFields?.fields
    ),
    val isExpired: Boolean? = status == "3",
) : BaseDomainModel
