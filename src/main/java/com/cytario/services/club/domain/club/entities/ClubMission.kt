/*
 * Describes one club mission decoded from JSON, with @SerialName mapping snake_case keys, holding
 * its display text, score string, done flag and optional steps and extra fields.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType
import com.cytario.services.club.domain.club.entities.enums.MissionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must appear in the JSON; nullable ones may hold null.
 */
@Serializable
data class ClubMission(
    @SerialName(value = "id") val id: String,
    @SerialName(value = "mission_type") val type: MissionType,
    val title: String,
    val image: String?,
    val description: String,
    val score: String,
    val done: Boolean,
    @SerialName(value = "mission_section_type") val missionSectionType: MissionSectionType?,
    val steps: List<Step>?,
    @SerialName(value = "extra_fields") val extraFields: ExtraFields?,
    val step: String?,
    @SerialName(value = "end_at") val endAt: String?
) : BaseDomainModel
