/*
 * Holds welcome pack data decoded by kotlinx.serialization, with the not_received_scores key
 * filling notReceivedScores, and converts it into a WelcomePack domain model.
 */
package com.cytario.services.club.data.core.club.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.club.entities.WelcomePack
import com.cytario.services.club.domain.club.entities.enums.MissionSectionType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WelcomePackJson(
        val message: String?,
        val title: String?,
        @SerialName("not_received_scores")
        val notReceivedScores: String?,
        val missions: List<ClubMissionJson>?
): BaseJson<WelcomePack> {

    /**
     * A null missions list stays null; otherwise each ClubMissionJson is converted in order and
     * tagged with the WelcomePack section type, while the other fields pass through unchanged.
     */
    override fun toDomainModel(): BaseDomainModel = WelcomePack(
            message = message,
            title = title,
            notReceivedScores = notReceivedScores,
            missions = missions?.map { it.toDomainWithSection(MissionSectionType.WelcomePack) }
    )
}
