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
import app.compose.lambdas.ComposableContent

/**
 * Badge defaults to the mission's extra field, so callers may pass a different badge or null to
 * hide it.
 */
@Composable
internal fun CategoryMissionItem(
    modifier: Modifier,
    mission: ClubMission,
    badge: String? = mission.extraFields?.fields?.badge,
    onMissionClicked: () -> Unit
) {
    // Shape, border width and padding all come from the theme dimensions, so cards match the other
    // themed surfaces.
    val dimensions = currentProDimensions()
    val colorSystem = Bit24Theme.currentColorSystem

    // The same click handler goes to the card and into its content, so inner clickable parts act
    // like the card.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(dimensions.cornerRadius),
        containerColor = colorSystem.cardColor,
        border = BorderStroke(
            width = dimensions.hairline,
            color = colorSystem.borderColor
        ),
        onClick = onMissionClicked,
        content = ComposableContent(
            mission,
            onMissionClicked,
            badge,
            13
        )
    )
}
