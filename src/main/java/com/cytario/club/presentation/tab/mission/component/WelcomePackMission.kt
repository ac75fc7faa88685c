package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.ClubMission

/**
 * An active welcome pack is drawn with the disabled card colour and cannot be clicked, which is
 * the inverse of what isActive might suggest.
 */
@Composable
fun WelcomePackMission(
    modifier: Modifier = Modifier,
    mission: ClubMission,
    onMissionClicked: () -> Unit,
) {
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(),
        contentColor = if (mission.isActive) Bit24Theme.currentColorSystem.disabledCardBackground else Bit24Theme.currentColorSystem.cardBackground,
        shape = RoundedCornerShape(currentProDimensions.cardCornerRadius),
        borderStroke = BorderStroke(Bit24Theme.currentColorSystem.border, currentProDimensions.borderWidth),
        isEnable = !mission.isActive,
        onClick = onMissionClicked,
    ) {
        WelcomePackMissionContent(
            mission = mission,
        )
    }
}
