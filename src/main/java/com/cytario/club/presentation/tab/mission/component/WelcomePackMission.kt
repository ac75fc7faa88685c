package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.services.club.domain.club.entities.ClubMission

/**
 * A welcome pack mission still to do (the other version's isActive) is drawn with the disabled
 * card colour and cannot be clicked; a done one is clicked to take its score.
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
        color = if (!mission.done) Bit24Theme.currentColorSystem.disabledCardBackground else Bit24Theme.currentColorSystem.cardBackground,
        shape = RoundedCornerShape(currentProDimensions.cardCornerRadius),
        borderStroke = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.border),
        isEnable = mission.done,
        onClick = onMissionClicked,
    ) {
        WelcomePackMissionContent(
            mission = mission,
        )
    }
}

/** The welcome pack mission's body (lost): its title and score, its description, and what a click does. */
@Composable
private fun WelcomePackMissionContent(mission: ClubMission) {
    Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.spaceMedium)) {
        Row {
            plainText(modifier = Modifier.weight(1f), text = mission.title, style = currentTypography.title)
            plainText(text = stringResource(R.string.score) + " " + mission.score)
        }
        plainText(text = mission.description)
        plainText(text = stringResource(if (mission.done) R.string.getScore else R.string.doMission))
    }
}
