/*
 * Renders a mission's steps as a vertical list. CategoryMissionSteps walks the list and calls
 * StepRow for each step. StepRow shows the step's name and score beside a marker, which is a tick
 * when the step is done and a hollow ring otherwise. A short divider sits between consecutive
 * rows, colored by the step above it. A null or empty list draws an empty column.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.Step
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
internal fun CategoryMissionSteps(
    modifier: Modifier = Modifier,
    steps: List<Step>?,
) {
    val dimensions = currentProDimensions()

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null steps list skips the loop, so only the empty column is laid out.
        steps?.forEachIndexed { index, step ->
            StepRow(step = step)

            // Every step except the last gets a divider. With three steps, dividers follow index 0
            // and index 1 only.
            if (!(index == steps.lastIndex)) {
                val colorSystem = Bit24Theme.currentColorSystem
                // The divider is only cornerRadius wide and is aligned to the column's end, on the
                // side where each row's marker sits. This makes it a short connector between
                // markers instead of a full-width rule.
                HorizontalDivider(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(bottom = dimensions.spaceSmall)
                        .padding(end = dimensions.spaceXSmall)
                        .width(width = dimensions.cornerRadius),
                thickness = dimensions.hairline,
                    color = if (step.done == true) colorSystem.doneColor else colorSystem.pendingColor
                )
            }
        }
    }
}

@Composable
internal fun StepRow(modifier: Modifier = Modifier, step: Step) {
    val dimensions = currentProDimensions()
    val colorSystem = Bit24Theme.currentColorSystem

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensions.spaceSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text all the width left over by the marker. A missing name or score
        // shows "-". The score is passed through formatWithGrouping after the placeholder is
        // applied.
        plainText(
            modifier = Modifier.weight(weight = 1f),
            text = stringResource(
                id = R.string.xPersonXscore,
                step.name.orPlaceholder("-"),
                step.score.orPlaceholder("-").formatWithGrouping()
            ),
            textStyle = currentTypography().bodyStyle
        )

        // done is nullable, so a false or null value both take the else branch and show the hollow
        // ring.
        when (step.done) {
            true -> {
                // The tick is sized to spaceMedium and has only a hairline end padding.
                renderImage(
                    modifier = Modifier
                        .padding(end = dimensions.hairline)
                        .size(size = dimensions.spaceMedium),
                    image = R.drawable.green_tick
                )
            }

            else -> {
                // The box has no fill, only a circular border of outlineColor spaceTiny wide, so
                // it shows as an empty ring iconSize across.
                Box(
                    modifier = Modifier
                        .padding(end = dimensions.spaceTiny)
                        .size(size = dimensions.iconSize)
                        .clip(shape = CircleShape)
                        .border(
                            width = dimensions.spaceTiny,
                            color = colorSystem.outlineColor,
                            shape = CircleShape
                        )
                )
            }
        }
    }
}
