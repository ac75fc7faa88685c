/*
 * Serializable welcome pack with a message, a title and a list of ClubMission items;
 * notReceivedScores uses the serialized name not_received_scores, while the other fields keep
 * their property names, and all are nullable.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomePack(
    val message: String?,
    val title: String?,
    @SerialName("not_received_scores") val notReceivedScores: String?,
    val missions: List<ClubMission>?) : BaseDomainModel
