package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * This composable creates a horizontal step bar, typically used in multi-step
 * processes or forms to indicate the current progress. Completed steps show
 * a tick mark, the active step a bordered circle and pending steps a small circle,
 * joined by divider lines. Steps are laid out from the last one to the first.
 *
 * @param modifier Modifier to be applied to this StepBar composable.
 * @param count The total number of steps. Defaults to 3.
 * @param activeIndex The index of the currently active step (1-based). Defaults to 1.
 * @param activeColor The border and fill color of the active step.
 * @param inactiveColor The color of pending steps and of the dividers between them.
 * @param dividerColor The color of the divider lines between completed steps.
 * @param completedColor The background color of completed steps.
 * @param iconRes Resource ID for the icon to be shown in completed steps.
 *                Defaults to R.drawable.ic_tick.
 *
 * Usage Example:
 * StepBar(
 * count = 4,
 * activeIndex = 2
 * )
 */
@Composable
fun StepBar(
    modifier: Modifier = Modifier,
    count: Int = 3,
    activeIndex: Int = 1,
    activeColor: Color = Bit24Theme.currentColorSystem.stepActive,
    inactiveColor: Color = Bit24Theme.currentColorSystem.stepInactive,
    dividerColor: Color = Bit24Theme.currentColorSystem.stepActive,
    completedColor: Color = Bit24Theme.currentColorSystem.stepActive,
    @DrawableRes iconRes: Int = R.drawable.ic_tick
) {
    // Steps are emitted from the last index down to zero, so step zero ends up at the row's end. A
    // divider goes before every step except the first one emitted, giving count steps and count
    // minus one dividers. With count 0 or less the range is empty and only an empty row is drawn.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        (0..<count).reversed().forEach { index ->
            if (index != count - 1)
                // The divider before step index takes the completed color only when index is below
                // activeIndex minus one. With activeIndex 3, dividers before steps 0 and 1 use
                // dividerColor and the rest use inactiveColor. Weight 1 makes all dividers share
                // the free width equally.
                Divider(
                    modifier = Modifier.weight(1f),
                    color = if (index < activeIndex - 1) dividerColor else inactiveColor
                )

            // activeIndex is 1-based, so step index is completed when index < activeIndex - 1. An
            // activeIndex of 0 or less marks no step completed or active; one above count marks
            // every step completed.
            if (index < activeIndex - 1)
                //Show tick icon for steps before the current active one
                Box(
                    modifier = Modifier
                        .size(currentProDimensions.stepSize)
                        .clip(CircleShape)
                        .background(completedColor, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The tick tint always comes from the theme, not from a parameter.
                    Bit24ProIcon(
                        modifier = Modifier.size(currentProDimensions.stepIconSize),
                        iconRes = iconRes,
                        tint = Bit24Theme.currentColorSystem.stepIcon,
                    )
                }
            else if (index == activeIndex - 1)
                // Clipping before sizing, then bordering, padding and clipping again draws a ring
                // of stepBorderWidth around an inner filled disc. The padding sets the gap between
                // ring and disc.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(currentProDimensions.stepSize)
                        .border(
                            currentProDimensions.stepBorderWidth,
                            activeColor,
                            CircleShape
                        )
                        .padding(currentProDimensions.stepInnerPadding)
                        .clip(CircleShape)
                        .background(activeColor, RectangleShape)
                )
            else
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .size(currentProDimensions.pendingStepSize)
                        .background(inactiveColor, RectangleShape),
                )
        }
    }

}
