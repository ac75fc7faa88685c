/*
 * Lists the styles an icon button can take. Each style passes its own background color up to the
 * shared bgColor, and the two outline styles also carry a border color. Every style writes its own
 * equals, hashCode and toString over its constructor fields, so two instances with the same colors
 * compare equal, much as data classes would.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.graphics.Color

sealed class IconButtonType(val bgColor: Color) {
    class Fill(
        val bgColor2: Color
    ) : IconButtonType(
        bgColor = bgColor2
    ) {
        /**
         * Equality needs the same subclass and the same color. A Fill and a Tonal with the same
         * bgColor are never equal because of the is-check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Fill) return false
            if (bgColor2 != other.bgColor2) return false
            return true
        }

        /**
         * Hashes only bgColor2, the field equals compares, so equal instances always share a hash.
         */
        override fun hashCode(): Int {
            return bgColor2.hashCode()
        }

        override fun toString(): String {
            // The label prints the base name bgColor instead of the field name bgColor2, and the
            // other styles do the same.
            return "Fill(bgColor=$bgColor2)"
        }
    }

    class FloatingActionButton(
        val bgColor3: Color
    ) : IconButtonType(
        bgColor = bgColor3
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FloatingActionButton) return false
            if (bgColor3 != other.bgColor3) return false
            return true
        }

        override fun hashCode(): Int {
            return bgColor3.hashCode()
        }

        override fun toString(): String {
            return "FloatingActionButton(bgColor=$bgColor3)"
        }
    }

    /**
     * Both colors default to transparent, so FloatingActionButtonOutline() with no arguments
     * equals another call with no arguments.
     */
    class FloatingActionButtonOutline(
        val bgColor4: Color = Color.Transparent,
        val borderColor: Color = Color.Transparent
    ) : IconButtonType(
        bgColor = bgColor4
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FloatingActionButtonOutline) return false
            if (bgColor4 != other.bgColor4) return false
            if (borderColor != other.borderColor) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the two hashes as 31 * background + border, so order matters. Swapping the
            // two colors usually gives a different hash, matching equals, which treats the fields
            // separately.
            var result = bgColor4.hashCode()
            result = 31 * result + borderColor.hashCode()
            return result
        }

        override fun toString(): String {
            return "FloatingActionButtonOutline(bgColor=$bgColor4, borderColor=$borderColor)"
        }
    }

    /**
     * The background defaults to transparent, the same default Tonal uses. Icon() and Tonal()
     * still stay unequal because each equals checks its own class.
     */
    class Icon(
        val bgColor5: Color = Color.Transparent
    ) : IconButtonType(
        bgColor = bgColor5
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Icon) return false
            if (bgColor5 != other.bgColor5) return false
            return true
        }

        override fun hashCode(): Int {
            return bgColor5.hashCode()
        }

        override fun toString(): String {
            return "Icon(bgColor=$bgColor5)"
        }
    }

    /**
     * Unlike FloatingActionButtonOutline, both colors are required here.
     */
    class Outline(
        val bgColor6: Color,
        val borderColor2: Color
    ) : IconButtonType(
        bgColor = bgColor6
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Outline) return false
            if (bgColor6 != other.bgColor6) return false
            if (borderColor2 != other.borderColor2) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the same 31-based combination as FloatingActionButtonOutline.
            var result = bgColor6.hashCode()
            result = 31 * result + borderColor2.hashCode()
            return result
        }

        override fun toString(): String {
            return "Outline(bgColor=$bgColor6, borderColor=$borderColor2)"
        }
    }

    /**
     * The background defaults to transparent, so Tonal() only shows a fill when the caller passes
     * a color.
     */
    class Tonal(
        val bgColor7: Color = Color.Transparent
    ) : IconButtonType(
        bgColor = bgColor7
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Tonal) return false
            if (bgColor7 != other.bgColor7) return false
            return true
        }

        override fun hashCode(): Int {
            return bgColor7.hashCode()
        }

        override fun toString(): String {
            return "Tonal(bgColor=$bgColor7)"
        }
    }
}
