/*
 * Draws a timed mission as a bordered, clickable card whose body shows the title, score,
 * description, optional badge, a countdown and an action label. The caller supplies
 * remainingTimeData already split into parts, so the countdown changes only when the caller passes
 * new values. Clicking the card runs onMissionClicked.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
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
 * badge defaults to the mission's extra-field badge; a null at any step of that chain gives null,
 * and then no badge line is drawn.
 */
@Composable
fun TimedMissionItem(
    modifier: Modifier = Modifier,
    mission: ClubMission,
    remainingTimeData: TimeData,
    badge: String? = mission.extraFields?.fields?.badge,
    onMissionClicked: () -> Unit)
{
    ClickableItem(
        modifier = modifier
            .fillMaxWidth(),
        color = Bit24Theme.currentColorSystem.cardBackground,
        shape = RoundedCornerShape(currentProDimensions.cardCornerRadius),
        borderStroke = BorderStroke(currentProDimensions.borderWidth, Bit24Theme.currentColorSystem.border),
        onClick = onMissionClicked,
    ) {
            TimedMissionItemContent(
                mission = mission,
                badge = badge,
                onMissionClicked = onMissionClicked,
                remainingTimeData = remainingTimeData
            )
        }
}

/**
 * The timed mission's body (lost): its title and score, its description and badge, the time left
 * until its end, and what a click does (a done mission gives its score).
 */
@Composable
private fun TimedMissionItemContent(
    mission: ClubMission,
    badge: String?,
    onMissionClicked: () -> Unit,
    remainingTimeData: TimeData,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.spaceMedium)) {
        Row {
            // weight(1f) gives the title all the width the score does not use, so the score stays
            // at the end of the row.
            plainText(modifier = Modifier.weight(1f), text = mission.title, style = currentTypography.title)
            // Joins the score label and the value with one space, for a mission worth 50 this is
            // the label followed by " 50".
            plainText(text = stringResource(R.string.score) + " " + mission.score)
        }
        plainText(text = mission.description)
        badge?.let { plainText(text = it) }
        // Joins the four parts with colons exactly as TimeData holds them, e.g. "1", "02", "30"
        // and "05" become "1:02:30:05".
        plainText(text = remainingTimeData.days + ":" + remainingTimeData.hours + ":" + remainingTimeData.minutes + ":" + remainingTimeData.seconds)
        // A done mission shows the get-score label; any other mission shows the do-mission label.
        plainText(text = stringResource(if (mission.done) R.string.getScore else R.string.doMission))
    }
}
