/*
 * Draws the reward shown for one magic box step. The last position shows a mystery box image
 * picked by dark mode. Each earlier position shows a top spacer, a score icon, and the score
 * formatted into a string resource.
 */
package com.cytario.club.presentation.tab.mission.magicBox

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.cytario.club.presentation.tab.mission.MagicBoxSectionState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

@Composable
internal fun ColumnScope.MagicBoxScoreColumn(
    sectionState: MagicBoxSectionState, score: Int, position: Int
) {
    // Uses the same last-index rule as the final-box text in MagicBoxRowItem. With seven scores,
    // position 6 shows the box and the score argument is not drawn.
    if (position == sectionState.stepsScore.size - 1) {
        renderImage(
            drawable =
            if (LocalDarkMode.current.isDark) {
                R.drawable.mystery_box_dark
            } else {
                R.drawable.mystery_box_light
            }

        )

    } else {
        // Only score entries get this top spacing; the box image is drawn without it.
        Spacer(Modifier.height(currentProDimensions.topSpacing))
        renderImage(
            modifier = Modifier.size(currentProDimensions.mediumSpacing), drawable =
                R.drawable.score
        )
        plainText(
            text = stringResource(R.string.magic_box_score, score),
            textStyle = currentTypography.score,

            )
    }
}
