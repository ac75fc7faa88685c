/*
 * Holds mission data decoded from a serialized payload, mapping its snake_case keys onto camelCase
 * properties and exposing it as a BaseDomainModel.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Scores and chance are kept as nullable strings, so callers must parse them and handle null
 * before doing arithmetic.
 */
@Serializable
data class MissionsResponse(
    @SerialName("invite_code")
    val inviteCode:String?,
    @SerialName("message")
    val message:String?,
    @SerialName("missions")
    val missions: List<Mission>?,
    @SerialName("special_missions")
    val specialMissions: List<Mission>?,
    @SerialName("user_chance")
    val userChance:String?,
    @SerialName("not_received_scores")
    val notReceivedScores:String?,
    @SerialName("user_score")
    val userScore:String?
):BaseDomainModel
