/*
 * Carries a club response that bundles an optional invite code and message with a nullable list of
 * ClubMission entries.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryMissions(
    @SerialName("invite_code") val inviteCode: String?,
    @SerialName("message") val message: String?,
    @SerialName("missions") val missions: List<ClubMission>?
): BaseDomainModel
