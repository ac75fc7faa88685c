package com.cytario.core.ui.chart

import android.graphics.Color
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.shadow.ComponentShadow
import com.patrykandpatrick.vico.core.context.DrawContext
import com.patrykandpatrick.vico.core.dimensions.Dimensions
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions

/**
 * The kit's shape component: [shape] filled with [color] and outlined in [strokeColor] at
 * [strokeWidthDp], drawn across the bounds it is given, under its [shadow]. It is a vico line
 * component, so it also serves as a column of [CustomColumnChart] (thicknessDp is the column's
 * width).
 */
open class CustomShapeComponent(
    shape: Shape = Shapes.rectShape,
    color: Int = Color.BLACK,
    strokeColor: Int = Color.TRANSPARENT,
    margins: Dimensions = MutableDimensions(0f, 0f, 0f, 0f),
    strokeWidthDp: Float = 0f,
) : LineComponent(
    color = color,
    shape = shape,
    margins = margins,
    strokeWidthDp = strokeWidthDp,
    strokeColor = strokeColor,
) {

    /** The shadow under the shape; none while its radius is 0. */
    val shadow = ComponentShadow()

    /**
     * Draws the shape across left..right and top..bottom (both callers pass horizontalCenter as
     * true: the bounds are already centred where the shape goes).
     */
    fun draw(
        context: DrawContext,
        left: Float,
        top: Float,
        horizontalCenter: Boolean,
        right: Float,
        bottom: Float,
    ) {
        setShadow(shadow.radius, shadow.dx, shadow.dy, shadow.color, shadow.applyElevationOverlay)
        draw(context, left, top, right, bottom)
    }
}
