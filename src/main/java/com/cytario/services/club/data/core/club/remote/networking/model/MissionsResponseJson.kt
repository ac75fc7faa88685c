/*
 * Decodes a missions list reply with kotlinx.serialization and turns it into the MissionsResponse
 * domain entity. SerialName binds snake_case JSON keys such as user_score to camelCase fields. The
 * invite code, user chance and score values arrive as strings and are passed on without parsing.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.MissionsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MissionsResponseJson(
    @SerialName("invite_code")
    val inviteCode: String?,
    val message: String?,
    val missions: List<MissionJson>?,
    @SerialName("special_missions")
    val specialMissions: List<MissionJson>?,
    @SerialName("user_chance")
    val userChance: String?,
    @SerialName("not_received_scores")
    val notReceivedScores: String?,
    @SerialName("user_score")
    val userScore: String?
) : BaseJson<MissionsResponse> {
    override fun toDomainModel(): MissionsResponse {
        return MissionsResponse(
            inviteCode = inviteCode,
            message = message,
            missions = missions?.map { it.toDomainModel() },
            specialMissions = specialMissions?.map { it.toDomainModel() },
            userChance = userChance,
            notReceivedScores = notReceivedScores,
            userScore = userScore
        )
    }
}
