/*
 * Holds the look of the wheel's selection lines. Only enabled varies per instance; colour,
 * thickness and opacity are fixed, and equality, hashing and text form are written out over all
 * five properties.
 */
package com.cytario.core.presentation.wheelpicker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SelectorOptions(val enabled: Boolean = true) {
    val selectEffectEnabled = true
    val color: Color = Color.White.copy(alpha = 0.7f)
    val width = 0.5.dp
    /**
     * This is applied on top of the colour's own 0.7 alpha, so the lines draw at about 0.35
     * opacity.
     */
    val alpha = 0.5f
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectorOptions) return false
        return enabled == other.enabled &&
                selectEffectEnabled == other.selectEffectEnabled &&
                color == other.color &&
                width == other.width &&
                alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + selectEffectEnabled.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectorOptions(enabled=$enabled, selectEffectEnabled=$selectEffectEnabled, color=$color, width=$width, alpha=$alpha)"
    }


}
