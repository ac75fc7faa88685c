/*
 * Computes the window-relative offset of a popup around an anchor, choosing a vertical spot from
 * an ordered list of candidates and a horizontal alignment from start, centre and end in that
 * order of preference. The dp offset is converted to pixels with the supplied density before any
 * comparison. The chosen horizontal alignment and the top flag go to onPopupPositionFound before
 * the offset is returned.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

@Immutable
internal data class CustomPopupPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val isTop: Boolean,
    val onPopupPositionFound: (horizontalAlignment: Alignment.Horizontal, verticalAlignment: Boolean) -> Unit,
) : PopupPositionProvider {

    // Placed above the anchor when isTop is set and there is room, otherwise below it;
    // the first vertical candidate that fits inside the window is used.

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // roundToPx rounds the dp offset to whole pixels, so all positions below are integers.
        val offsetX = with(density) { contentOffset.x.roundToPx() }
        val offsetY = with(density) { contentOffset.y.roundToPx() }

        val leftAlignX = anchorBounds.left + offsetX
        // Centres the popup on the anchor: for anchor 100..200, popup width 60 and no offset, this
        // is 150 - 30 = 120.
        val centerAlignX = (anchorBounds.right - anchorBounds.left) / 2 + anchorBounds.left - popupContentSize.width / 2 + offsetX
        val rightAlignX = anchorBounds.right + offsetX - popupContentSize.width
        val anchorCenterX = (anchorBounds.right - anchorBounds.left) / 2 + anchorBounds.left

        val canAlignLeft = anchorBounds.left + offsetX + popupContentSize.width < windowSize.width
        // The centred check ignores offsetX and needs both halves inside the window: with the
        // anchor centre at 150 and popup width 400, 150 - 200 is below zero, so centring is
        // refused.
        val canAlignCenter = anchorCenterX + popupContentSize.width / 2 < windowSize.width &&
            anchorCenterX - popupContentSize.width / 2 > 0
        val canAlignRight = anchorBounds.left - offsetX - popupContentSize.width > 0

        // Above is ruled out when the popup is taller than the space above the anchor or the
        // anchor's top is at or past the window bottom; otherwise above counts as allowed.
        val canAlignTop = if (anchorBounds.top - popupContentSize.height <= 0 ||
            anchorBounds.top >= windowSize.height
        ) {
            false
        } else {
            true
        }

        // A positive offsetY moves the popup further up when above the anchor and further down
        // when below it.
        val yPosAboveAnchor = anchorBounds.top - offsetY - popupContentSize.height
        val yPosBelowAnchor = anchorBounds.bottom + offsetY

        // Example with window height 1000, anchor top 860, bottom 900, popup height 200, no
        // offset, below: 900 + 200 overflows, so the next candidate 860 - 100 = 760 is taken.
        val yPos = sequenceOf(
            if (canAlignTop && isTop) yPosAboveAnchor else yPosBelowAnchor,
            anchorBounds.top - popupContentSize.height / 2,
            windowSize.height - popupContentSize.height,
        ).firstOrNull { yPos ->
            (yPos + popupContentSize.height) <= (windowSize.height)
        } ?: yPosAboveAnchor

        // Each alignment is paired by index with its flag, so the first allowed one wins: start
        // before centre before end.
        val (horizontalAlignment, xPos) = listOf(
            Alignment.Start to leftAlignX,
            Alignment.CenterHorizontally to centerAlignX,
            Alignment.End to rightAlignX,
        ).filterIndexed { index, _ ->
            listOf(canAlignLeft, canAlignCenter, canAlignRight)[index]
        }.firstOrNull()
            ?: if (canAlignRight) {
                Alignment.Start to leftAlignX
            } else if (canAlignLeft) {
                Alignment.End to rightAlignX
            } else {
                // Reached when no alignment fits, centring the popup on the anchor even if it
                // overflows the window.
                Alignment.CenterHorizontally to centerAlignX
            }

        // Reports whether there was room above, not whether the above position was actually
        // chosen.
        onPopupPositionFound(horizontalAlignment, canAlignTop)

        return IntOffset(x = xPos, y = yPos)
    }
}
