/*
 * Lists the mission tab alerts as a closed set, so a when expression over UserAlert can cover
 * every case without an else branch.
 */
package com.cytario.club.presentation.tab.mission

import com.cytario.services.club.domain.club.entities.ClubMission
import com.cytario.services.club.domain.club.entities.enums.MissionType

sealed interface UserAlert {
    data class SocialMediaMissionSuccess(val message: String?) : UserAlert
    /**
     * Both social media alerts carry the mission and its SocialMedia fields, which may be null.
     */
    data class SocialMediaMissionCollectScore(
        val mission: ClubMission,
        val fields: MissionType.SocialMedia?
    ) : UserAlert

    data class SocialMediaMission(
        val mission: ClubMission,
        val fields: MissionType.SocialMedia?
    ) : UserAlert

    data object MissionCompleted : UserAlert

    data class FinalMagicBoxOpened(val score: Int) : UserAlert
}
