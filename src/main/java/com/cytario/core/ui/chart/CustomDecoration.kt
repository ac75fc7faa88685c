/*
 * Draws a horizontal line over the chart, either along the bottom edge or through the vertical
 * middle of the bounds, using a custom shape component. Nothing is drawn behind the chart, and two
 * decorations are equal when their components and centring flags match.
 */
package com.cytario.core.ui.chart

import android.graphics.RectF

import com.patrykandpatrick.vico.core.chart.decoration.Decoration
import com.patrykandpatrick.vico.core.chart.draw.ChartDrawContext

public class CustomDecoration(
    public val lineComponent: CustomShapeComponent,
    public val isLineCentered: Boolean,
 ) : Decoration {
    override fun onDrawBehindChart(context: ChartDrawContext, bounds: RectF) {}

    override fun onDrawAboveChart(context: ChartDrawContext, bounds: RectF): Unit = with(context) {
        // The line is 2 dp tall and starts 8 dp in from the left edge. With top 0, bottom 100 and
        // density 2, a centred line spans 48 to 52, and a bottom line spans 96 to 100.
        val centerY = (bounds.top + bounds.bottom) / 2

        val vPadding = 2 * context.density
     val hPadding=8 * context.density

        lineComponent.draw(
            this,
            left = bounds.left+ hPadding,
            top = if (isLineCentered) centerY - (vPadding / 2) else bounds.bottom - vPadding,
            horizontalCenter=true,
            right = bounds.right,
            bottom = if (isLineCentered) centerY + (vPadding / 2) else bounds.bottom
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomDecoration) return false
        if (lineComponent != other.lineComponent) return false
        return isLineCentered == other.isLineCentered
    }

    override fun hashCode(): Int =
        31 * lineComponent.hashCode() + isLineCentered.hashCode()

    override fun toString(): String =
        "CustomDecoration(lineComponent=$lineComponent, isLineCentered=$isLineCentered)"
}
