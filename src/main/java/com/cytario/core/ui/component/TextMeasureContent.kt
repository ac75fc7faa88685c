package com.cytario.core.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

/**
 * TextMeasureContent is a measure function that handles the process of measuring and rendering text to fit within specified constraints.
 *
 * @param constraints A [Constraints] object representing the measurement constraints.
 * @param textLayout A [MutableState] containing a [TextLayoutResult] object used to store the text measurement metrics.
 * @param text The text content to be measured and rendered.
 * @param color The color to be applied to the text.
 * @param style A [TextStyle] object containing styling information for the text.
 * @param textModifier Additional text passed to the visible content.
 * @return A [MeasureResult] containing the measured placeable text.
 */
fun SubcomposeMeasureScope.TextMeasureContent(
    constraints: Constraints,
    textLayout: MutableState<TextLayoutResult?>,
    text: String,
    color: Long,
    style: TextStyle,
    textModifier: String?
): MeasureResult {
    // First pass lays out the full text only to fill textLayout; it is never placed.
    val textMeasurables = subcompose("measure") {
        MeasureTextContent(
            text = text,
            color = color,
            textLayout = textLayout,
            style = style,
        )
    }
    // Unbounded constraints so the text measures at its natural, untruncated size, independent of
    // the real limits.
    textMeasurables.first().measure(Constraints())
    // If the measure pass has not yet written a layout result, report an empty 0×0 layout instead
    // of composing the visible pass.
    val textResult = textLayout.value ?: return layout(0, 0) {}
    // Second pass builds the shown text from the first pass's metrics, fitted to the real
    // constraints.
    val measurables = subcompose("visible") {
        TextEllipsisLambda(
            constraints = constraints,
            textModifier = textModifier,
            layoutResult = textResult,
            color = color,
            style = style,
            text = text
        )
    }
    // Only the first visible measurable is used and placed at the origin.
    val placeable = measurables[0].measure(constraints)
    return layout(placeable.width, placeable.height) {
        placeable.place(0, 0)
    }
}
