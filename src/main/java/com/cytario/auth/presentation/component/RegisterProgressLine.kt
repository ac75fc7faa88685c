/*
 * Draws a segmented progress line as one row of thin bars. Each bar is one theme border width
 * high, and the bars share the width equally through weight 1. The medium spacing separates them.
 * For progress from 0 to 3 the row always holds three bars.
 */
package com.cytario.auth.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun RegisterProgressLine(progress: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // Unfilled bars come first, 3 - progress of them in the tertiary outline color. With
        // progress 1 this draws two, and progress 3 or more draws none.
        repeat(3 - progress) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(currentProDimensions().borderWidth)
                    .background(
                        color = Bit24Theme.currentColorSystem().outlineTertiary,
                        shape = RectangleShape
                    )
            )
        }
        // Filled bars follow in the primary outline color, so completed steps sit at the row's
        // end. Progress 2 gives one unfilled bar, then two filled ones.
        repeat(progress) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(currentProDimensions().borderWidth)
                    .background(
                        color = Bit24Theme.currentColorSystem().outlinePrimary,
                        shape = RectangleShape
                    )
            )
        }
    }
}
