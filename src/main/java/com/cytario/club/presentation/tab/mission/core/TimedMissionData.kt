/*
 * Pairs a club mission with its remaining time so one value carries both.
 */
package com.cytario.club.presentation.tab.mission.core

import com.cytario.club.presentation.core.TimeData
import com.cytario.services.club.domain.club.entities.ClubMission

data class TimedMissionData(
    val mission: ClubMission,
    val remainingTimeData: TimeData
)
