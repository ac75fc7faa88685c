/*
 * Renders the bodies of two home page club cards. Each lays out labelled texts inside a full-width
 * container padded by the theme's default spacing. The club body takes its score and chance as
 * ready-made strings, so any formatting happens in the caller. The mission card reads a Mission
 * directly and puts a placeholder in place of any missing value.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.Mission
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/** The club card's body: the member's score and lottery chances. */
@Composable
internal fun Bit24ProContentRenderer(modifier: Modifier, userChance: String, userScore: String) {
    // The test tag lets UI tests find this body, and SpaceBetween pushes the score column to one
    // edge of the row and the chance column to the other.
    Row(
        modifier = modifier.fillMaxWidth().padding(currentProDimensions.defaultSpacing).testTag("homeClubInfo"),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column {
            // Each column stacks a label in the secondary text colour above its value in the
            // default colour.
            Bit24ProText(text = stringResource(R.string.myScore), color = Bit24Theme.currentColorSystem.textSecondary)
            Bit24ProText(text = userScore)
        }
        Column {
            Bit24ProText(text = stringResource(R.string.myChance), color = Bit24Theme.currentColorSystem.textSecondary)
            Bit24ProText(text = userChance)
        }
    }
}

/** A mission's card: its title, the score it gives, and whether the member has done it. */
@Composable
internal fun MissionCardContent(mission: Mission) {
    Column(modifier = Modifier.fillMaxWidth().padding(currentProDimensions.defaultSpacing)) {
        // A mission with no title shows "-".
        Bit24ProText(text = mission.title.orPlaceholder("-"))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // The score always carries a "+", so a missing score reads "+0".
            Bit24ProText(text = "+" + mission.score.orPlaceholder("0"), color = Bit24Theme.currentColorSystem.textSecondary)
            // The done label is drawn only when done is exactly true; otherwise the row holds just
            // the score.
            if (mission.done == true) Bit24ProText(text = stringResource(R.string.done))
        }
    }
}
