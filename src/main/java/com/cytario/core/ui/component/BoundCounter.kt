/*
 * Builds a string one character at a time through charPosition and sums character widths taken
 * from the text layout's bounding boxes. measureNextChar caches its width until appendNextChar
 * clears the cache.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.TextLayoutResult

private class BoundCounter(
    val text: String,
    val textLayoutResult: TextLayoutResult,
    val charPosition: (visibleCharCount: Int) -> Int
) {
    private var cachedCharWidth: Float? = null
    private var charIndex: Int = 0
    var accumulatedWidth: Float = 0f
    var builtText: String = ""

    fun appendNextChar() {
        builtText += text[charPosition(builtText.length)]
        accumulatedWidth += measureNextChar()
        cachedCharWidth = null
    }

    fun measureNextChar(): Float {
        cachedCharWidth?.let { return it }
        // Decrementing here and pre-incrementing in the loop makes the first probe use the current
        // charIndex, and charIndex keeps any skips for later calls.
        charIndex -= 1
        var bounds: Rect
        // Advance past characters whose bounding box ends at zero.
        do {
            bounds = textLayoutResult.getBoundingBox(charPosition(++charIndex + builtText.length))
        } while (bounds.right == 0F)
        cachedCharWidth = bounds.right - bounds.left

        return bounds.right - bounds.left
    }
}
