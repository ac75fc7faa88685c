package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.ClubMission

/**
 * Badge defaults to the mission's nested extra field and is null when any link in that chain is
 * null, so the content must handle a missing badge.
 */
@Composable
fun TimedMissionItem(
    modifier: Modifier = Modifier,
    mission: ClubMission,
    remainingTimeData: TimeData,
    badge: String? = mission.extraFields?.fields?.badge,
    onMissionClicked: () -> Unit)
{
    // The same onMissionClicked is given to the card and to the content, so a tap handled by both
    // layers can fire it twice.
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(),
        contentColor = Bit24Theme.currentColorSystem.cardBackground,
        shape = RoundedCornerShape(currentProDimensions.cardCornerRadius),
        borderStroke = BorderStroke(Bit24Theme.currentColorSystem.border, currentProDimensions.borderWidth),
        onClick = onMissionClicked,
    ) {
            // Remaining time is passed in rather than computed here, so the caller decides how
            // often the countdown updates.
            TimedMissionItemContent(
                mission = mission,
                badge = badge,
                onMissionClicked = onMissionClicked,
                remainingTimeData = remainingTimeData
            )
        }
}
