/*
 * Draws one mission as a full-width clickable card with rounded corners, the card color and a
 * hairline border, and passes clicks straight to the caller. The card stacks the title and score,
 * the description, an optional badge and an action label.
 */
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun CategoryMissionItem(
    modifier: Modifier,
    mission: ClubMission,
    badge: String? = mission.extraFields?.fields?.badge,
    onMissionClicked: () -> Unit
) {
    val dimensions = currentProDimensions()
    val colorSystem = Bit24Theme.currentColorSystem

    // Corner radius and border width come from the pro dimensions, and the colors come from the
    // theme's color system, so the card follows the current theme.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensions.cornerRadius),
        containerColor = colorSystem.cardColor,
        border = BorderStroke(
            width = dimensions.hairline,
            color = colorSystem.borderColor
        ),
        onClick = onMissionClicked,
        content = {
            // The card's body (its compiled case in app.compose.lambdas is lost): title and score,
            // the description, the badge, and what a click does (a done mission gives its score).
            Column(modifier = Modifier.fillMaxWidth().padding(dimensions.spaceMedium)) {
                Row {
                    // Weight 1f lets the title take the leftover width, which keeps the score
                    // label at the row's end.
                    plainText(modifier = Modifier.weight(1f), text = mission.title, style = currentTypography.title)
                    // The text is the localized score label, one space, then the raw score, for
                    // example the label followed by " 50".
                    plainText(text = stringResource(R.string.score) + " " + mission.score)
                }
                plainText(text = mission.description)
                badge?.let { plainText(text = it) }
                // Only the done flag picks this label: getScore when true, doMission when false.
                plainText(text = stringResource(if (mission.done) R.string.getScore else R.string.doMission))
            }
        }
    )
}
