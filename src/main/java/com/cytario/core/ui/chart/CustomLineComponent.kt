/*
 * Extends CustomShapeComponent with a mutable strokeWidth that starts at zero, passing the shape,
 * colors, dimensions and corner radius straight to the parent.
 */
package com.cytario.core.ui.chart

import com.patrykandpatrick.vico.core.component.shape.Shape
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions

open class CustomLineComponent(
    shape: Shape,
    fillColor: Int,
    strokeColor: Int,
    dimensions: MutableDimensions,
    cornerRadius: Float
) : CustomShapeComponent(
    shape,
    fillColor,
    strokeColor,
    dimensions,
    cornerRadius
) {

    var strokeWidth: Float = 0f
}
