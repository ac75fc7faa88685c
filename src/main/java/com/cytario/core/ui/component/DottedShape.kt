/*
 * Shape that outlines a row of evenly spaced full-height rectangles across the given width, each
 * filling the first half of its slot. Filling or clipping with it gives a dashed look.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DottedShape(
    val step: Dp,
) : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path = Path()
        val stepPx = with(density) { step.toPx() }
        // Rounding makes the slots fill the width exactly: width 100 px with a 30 px step gives 3
        // slots of about 33.3 px, each holding a 16.7 px bar. With a count of zero nothing is
        // added.
        val count = (size.width / stepPx).roundToInt()
        val distance = size.width / count
        val rectWidth = distance / 2f

        repeat(count) { step ->
            path.addRect(Rect(offset = Offset(x = step * distance, y = 0f), size = Size(rectWidth, size.height)))
        }

        path.close()

        return Outline.Generic(path)
    }
}
