package com.cytario.core.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder

/**
 * A small information box with an arrow drawn behind its text.
 *
 * The arrow is drawn on a canvas sized after the measured text row and shaped
 * according to [verticalAlignment] and [horizontalAlignment].
 *
 * @param modifier Optional [Modifier] applied to the container.
 *
 * @param text The message displayed inside the box.
 *
 * @param verticalAlignment Controls whether the arrow is placed above or below
 * the box; the text is shifted vertically accordingly.
 *
 * @param horizontalAlignment Controls horizontal placement of the arrow.
 *
 * @param textStyle Typography style used for the text.
 *
 * @param arrowOffset Extra width added to the arrow canvas.
 *
 * @param backgroundColor Color used for the text.
 */
@Composable
fun PopUpInfoBox(
    modifier: Modifier = Modifier,
    text: String,
    verticalAlignment: ArrowVerticalAlignment = ArrowVerticalAlignment.Bottom,
    horizontalAlignment: ArrowHorizontalAlignment = ArrowHorizontalAlignment.Center,
    textStyle: TextStyle = currentTypography.infoBoxLabel,
    arrowOffset: Dp = currentProDimensions.cornerRadiusSmall,
    backgroundColor: Color,
    onDismiss: () -> Unit = {},
) {
    val colors = Bit24Theme.currentColorSystem

    // This background color is passed to popUpBoxDrawer together with topBoxColor.
    val volume = colors.popUpBackground

    val topBoxColor = colors.popUpTopBackground

    val density = LocalDensity.current

    // Starts at zero, so the first frame draws the canvas at arrowOffset wide and 16dp tall until
    // the row is measured.
    var size by remember {
        mutableStateOf(IntSize.Zero)
    }

    val dimensions = currentProDimensions

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The arrow canvas follows the measured size of the text row.
        Canvas(
            modifier = Modifier
                .graphicsLayer {
                    // Bottom flips the arrow canvas vertically so the arrow points down; any other
                    // vertical value throws while drawing.
                    rotationX = when (verticalAlignment) {
                        ArrowVerticalAlignment.Bottom -> 180f
                        ArrowVerticalAlignment.Top -> 0f
                        else -> error("Align is not supported")
                    }

                    // Left mirrors the canvas horizontally; Center and Right draw it unflipped, so
                    // they differ only in the shape popUpBoxDrawer builds.
                    rotationY = when (horizontalAlignment) {
                        ArrowHorizontalAlignment.Center -> 0f
                        ArrowHorizontalAlignment.Left -> 180f
                        ArrowHorizontalAlignment.Right -> 0f
                        else -> error("Align is not supported")
                    }
                }
                .width(
                    with(density) { size.width.toDp() } + arrowOffset
                )
                .height(with(density) { size.height.toDp() } + 16.dp),
            onDraw = remember(horizontalAlignment, topBoxColor, volume) {
                popUpBoxDrawer(horizontalAlignment, topBoxColor, volume)
            }
        )

        Row(
            modifier = Modifier
                .onSizeChanged {
                    // Measured before the padding is applied, so the size includes the start and
                    // end padding.
                    size = it
                }
                .padding(
                    start = dimensions.paddingHorizontal,
                    end = dimensions.paddingEnd,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An empty text is replaced by "-" through orPlaceholder.
            plainText(
                modifier = Modifier.offset(
                    y = when (verticalAlignment) {
                        // Shifts the text 4dp away from the arrow side so it sits in the box body,
                        // not over the arrow.
                        ArrowVerticalAlignment.Bottom -> -4
                        ArrowVerticalAlignment.Top -> 4
                    }.dp
                ),
                text = text.orPlaceholder("-"),
                style = textStyle,
                color = backgroundColor,
                textAlign = TextAlign.Right,
            )
        }
    }
}

/**
 * Draws the box: an 8dp arrow on the top edge (centred for Center, near the end for Right and,
 * after the canvas is mirrored, for Left) in arrowColor, over a rounded body in bodyColor.
 */
private fun popUpBoxDrawer(
    horizontalAlignment: ArrowHorizontalAlignment,
    arrowColor: Color,
    bodyColor: Color
): DrawScope.() -> Unit = {
    val arrowHeight = 8.dp.toPx()
    val corner = 8.dp.toPx()
    val arrowCenterX = when (horizontalAlignment) {
        ArrowHorizontalAlignment.Center -> size.width / 2
        else -> size.width - corner - arrowHeight
    }
    drawRoundRect(
        color = bodyColor,
        topLeft = Offset(0f, arrowHeight),
        size = Size(size.width, size.height - arrowHeight),
        cornerRadius = CornerRadius(corner)
    )
    val arrow = Path().apply {
        moveTo(arrowCenterX - arrowHeight, arrowHeight)
        lineTo(arrowCenterX, 0f)
        lineTo(arrowCenterX + arrowHeight, arrowHeight)
        close()
    }
    drawPath(arrow, arrowColor)
}
