/*
 * Draws a three-segment switcher for the periods of the last 90, 30 and 7 days, with a
 * surface-coloured thumb under the segment that matches side. The outer box records its own pixel
 * width, and the thumb is sized to a third of that width. The side is turned into a horizontal
 * bias that places the thumb at the left edge, the middle or the right edge. Three equal-weight
 * clickable items sit over the thumb and report their side through onSideClicked. The caller must
 * pass the new side back in before the thumb or the label colours change.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.rememberAlignmentAnimation
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun TripleTextSwitcher(
    modifier: Modifier = Modifier,
    side: TripleTextSwitcherSide,
    textStyle: TextStyle = currentTypography.label,
    height: Dp,
    padding: Dp = currentProDimensions.thumbPadding,
    selectedColor: Color = Bit24Theme.currentColorSystem.selectedText,
    unselectedColor: Color,
    backgroundColor: Color,
    onSideClicked: (TripleTextSwitcherSide) -> Unit,
) {

    // Measured width of the outer box in pixels. It is 0 until the first onSizeChanged callback,
    // so the first frame draws a zero-width thumb; writing the width triggers a recomposition that
    // gives the thumb its real width, for example 900px at density 3 becomes 300dp and a 100dp
    // thumb.
    var size by remember { mutableIntStateOf(0) }
    val density = LocalDensity.current
    // BiasAlignment maps -1 to the start edge, 0 to the centre and 1 to the end edge, so these
    // values put the thumb over the first, second or third segment.
    val biasForThumbAlignment = when (side) {
        TripleTextSwitcherSide.Left -> -1f
        TripleTextSwitcherSide.Center -> 0f
        TripleTextSwitcherSide.Right -> 1f
    }
    // The target bias goes through rememberAlignmentAnimation, and the thumb is positioned by the
    // value it yields rather than by the raw target.
    val alignmentBias by rememberAlignmentAnimation(biasForThumbAlignment)
    val alignment = BiasAlignment(alignmentBias, 0f)
    // The clip comes before the background, so the rectangle-shaped background is cut to the
    // rounded corners. onSizeChanged reports the width after fillMaxWidth has applied, and that
    // width feeds size.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .clip(
                RoundedCornerShape(currentProDimensions.switcherCornerRadius)
            )
            .background(
                backgroundColor,
                RectangleShape
            )
            .onSizeChanged { size = it.width }, contentAlignment = Alignment.TopStart
    ) {
        // The thumb spans one of the three segments.
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxHeight()
                .width(with(density) { size.toDp() } / 3)
                .clip(
                    RoundedCornerShape(currentProDimensions.switcherCornerRadius)
                )
                .background(Bit24Theme.currentColorSystem.surface, RectangleShape)
                .align(alignment)
        )
        // The row is declared after the thumb, so the labels draw on top of it. Each item has
        // weight 1f, so the three segments share the row's width equally.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Remembering the click lambda keyed on onSideClicked keeps the same lambda across
            // recompositions until a different callback is passed in.
            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:leftButton"),
                onClick = remember(onSideClicked) {
                    { onSideClicked.invoke(TripleTextSwitcherSide.Left) }
                }
            ) {
                // Index 0 selects the Left segment and its label, which matches the Left side this
                // item sends on click.
                TripleTextSwitcherLabelContent(
                    textStyle = textStyle,
                    side = side,
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor,
                    index = 0,
                )
            }
            // This item carries its own test tag for the center segment.
            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:centerButton"),
                onClick = remember(onSideClicked) {
                    { onSideClicked.invoke(TripleTextSwitcherSide.Center) }
                }
            ) {
                // Index 1 must stay paired with the Center side that this item reports.
                TripleTextSwitcherLabelContent(
                    textStyle = textStyle,
                    side = side,
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor,
                    index = 1,
                )
            }
            // Index 2 falls to the else branch of the label mapping, which is the Right side that
            // this item reports.
            ClickableItem(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .testTag("textSwitcher:rightButton"),
                onClick = remember(onSideClicked) {
                    { onSideClicked.invoke(TripleTextSwitcherSide.Right) }
                },
            ) {
                TripleTextSwitcherLabelContent(
                    textStyle = textStyle,
                    side = side,
                    selectedColor = selectedColor,
                    unselectedColor = unselectedColor,
                    index = 2,
                )
            }
        }
    }
}

/**
 * The label of segment index (0 Left, 1 Center, 2 Right): the period it stands for, in
 * selectedColor when that segment is the current side.
 */
@Composable
private fun TripleTextSwitcherLabelContent(
    textStyle: TextStyle,
    side: TripleTextSwitcherSide,
    selectedColor: Color,
    unselectedColor: Color,
    index: Int,
) {
    // Any index other than 0 or 1 falls to the else branch and becomes the Right segment, so an
    // index of 5 would also show the last 7 days label.
    val (segment, label) = when (index) {
        0 -> TripleTextSwitcherSide.Left to R.string.last_90_days
        1 -> TripleTextSwitcherSide.Center to R.string.last_30_days
        else -> TripleTextSwitcherSide.Right to R.string.last_7_days
    }
    // Only the label whose segment equals side gets selectedColor. With side Center, index 1 is
    // drawn in selectedColor, and indices 0 and 2 are drawn in unselectedColor.
    Bit24ProText(
        text = label,
        style = textStyle,
        color = if (side == segment) selectedColor else unselectedColor
    )
}
