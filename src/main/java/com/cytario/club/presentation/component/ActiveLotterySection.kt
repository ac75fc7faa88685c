/*
 * Draws a full-width card with rounded corners and a diagonal gradient background, optionally
 * ringed by a gradient border, and stacks its slots in one column: the title, an optional gap, an
 * optional extra block between two spacers, the countdown that TimeDisplay builds from
 * activeLotteryTimeData, and then the content.
 */
package com.cytario.club.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun ActiveLotterySection(
    modifier: Modifier = Modifier,
    backgroundColors: List<Color>,
    activeLotteryTimeData: TimeData,
    highlighted: Boolean = false,
    showSpacer: Boolean = false,
    title: @Composable () -> Unit,
    extra: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val dimensions = currentProDimensions()

    // Clip comes first so the border and the background keep the rounded shape. The border sits
    // before the background in the chain, so it is drawn over the gradient. Padding comes last, so
    // the gradient also fills the padded edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensions.mediumSpacing))
            .then(
                if (highlighted) {
                    // The border fades from transparent at the top-left to the theme border color
                    // at the bottom-right, and it uses the same corner radius as the clip.
                    Modifier.border(
                        width = dimensions.borderWidth,
                        brush = Brush.linearGradient(
                            listOf(
                                Color.Transparent,
                                Bit24Theme.currentColorSystem.borderGradient,
                            ),
                        ),
                        shape = RoundedCornerShape(dimensions.mediumSpacing),
                    )
                } else {
                    // An empty Modifier leaves the chain unchanged when the card is not
                    // highlighted.
                    Modifier
                },
            )
            .background(brush = Brush.linearGradient(backgroundColors))
            .padding(horizontal = dimensions.defaultPadding, vertical = dimensions.sectionPadding),
    ) {
        title()

        if (showSpacer) {
            Spacer(modifier = Modifier.height(dimensions.defaultPadding))
        }

        if (extra != null) {
            Spacer(modifier = Modifier.height(dimensions.smallSpacing))
            extra()
            Spacer(modifier = Modifier.height(dimensions.mediumSpacing))
        }

        TimeDisplay(
            modifier = Modifier,
            timeData = activeLotteryTimeData,
        )

        content()
    }
}
