/*
 * Renders one daily mission as a full-width tappable card with its title stacked over its
 * description. The card's background switches on the mission's done flag, and a tap goes straight
 * to the caller's callback.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ClubMission

@Composable
fun DailyMissionItem(
    modifier: Modifier,
    mission: ClubMission,
    onMissionClicked: () -> Unit,
) {
    // Dimensions are read once from the theme and reused for the corner radius, the row padding
    // and the gaps between children.
    val dimensions = currentProDimensions()
    // A done mission gets completedItemBackground and any other gets itemBackground, so a finished
    // and an open mission differ only in fill, not in layout or text.
    val color = if (mission.done){ // isDone of another version: the mission's done
        Bit24Theme.currentColorSystem.completedItemBackground
    } else Bit24Theme.currentColorSystem.itemBackground

    // The click passes no argument, so the caller must already have bound onMissionClicked to this
    // mission. The border takes the theme's borderWidth and border colour, and the corner radius
    // reuses spacingMedium.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        onClick = onMissionClicked,
        color = color,
        borderStroke = BorderStroke(
            width = currentProDimensions().borderWidth,
            color = Bit24Theme.currentColorSystem.border
        ),
        shape = RoundedCornerShape(dimensions.spacingMedium)
    ) { val middleRowModifier: Modifier = Modifier // the card's content takes no modifier in this kit
        // Padding is spacingLarge at the sides and contentPadding at top and bottom. Children are
        // centred vertically, which matters only if the row gains a second child.
        Row(
            modifier = middleRowModifier.padding(
                horizontal = dimensions.spacingLarge,
                vertical = dimensions.contentPadding
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(dimensions.spacingLarge)
        ) {
            // weight(1f) gives the text column all the row width left after padding. With one
            // child, the row's spacedBy gap currently adds nothing.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensions.spacingSmall)
            ) {
                // The title uses the button style in the primary colour. The description below it
                // uses caption in textPrimary, and the two are spacingSmall apart.
                plainText(
                    text = mission.title,
                    style = currentTypography().button,
                    color = Bit24Theme.currentColorSystem.primary,
                )
                plainText(
                    text = mission.description,
                    style = currentTypography().caption,
                    color = Bit24Theme.currentColorSystem.textPrimary,
                )
            }
        }
    }
}
