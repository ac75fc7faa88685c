package com.cytario.core.ui.component

import androidx.compose.ui.graphics.Color

sealed class ButtonType(val baseColor: Color) {
    
    data class Fill(
        val bgColor: Color
    ) : ButtonType(baseColor = bgColor)
    
    data class Tonal(
        val bgColor: Color
    ) : ButtonType(baseColor = bgColor)
    
    data class Outline(
        val bgColor: Color,
        val borderColor: Color
    ) : ButtonType(baseColor = bgColor)
    
    /**
     * TextButton only shows text; its background color is unspecified by default.
     */
    data class TextButton(
        val bgColor: Color = Color.Unspecified
    ) : ButtonType(baseColor = bgColor)
    
    /**
     * Floating action button style described by a background color and a shadow color.
     */
    class FloatingActionButtonFill protected constructor() : ButtonType(baseColor = Color.Transparent) {
        /**
         * Every instance counts as equal to every other, since no state is held; the constructor
         * is protected, so only subclasses can create one.
         */
        override fun equals(other: Any?): Boolean = this === other || other is FloatingActionButtonFill

        /**
         * Built from two transparent colors to stay consistent with equals, so all instances share
         * one hash.
         */
        override fun hashCode(): Int = Color.Transparent.hashCode() * 31 + Color.Transparent.hashCode()

        /**
         * Names bgColor and shadowColor, but both always print as transparent because the class
         * holds no colors.
         */
        override fun toString(): String =
            "FloatingActionButtonFill(bgColor=${Color.Transparent}, shadowColor=${Color.Transparent})"
    }
    
    /**
     * Floating action button style described by a background color, a border color and a shadow color.
     */
    class FloatingActionButtonOutline protected constructor() : ButtonType(baseColor = Color.Transparent) {
        /**
         * Any two instances are equal, matching the constant hashCode below.
         */
        override fun equals(other: Any?): Boolean = this === other || other is FloatingActionButtonOutline

        override fun hashCode(): Int =
            (Color.Transparent.hashCode() * 31 + Color.Transparent.hashCode()) * 31 + Color.Transparent.hashCode()

        /**
         * All three colors always print as transparent.
         */
        override fun toString(): String =
            "FloatingActionButtonOutline(bgColor=${Color.Transparent}, borderColor=${Color.Transparent}, shadowColor=${Color.Transparent})"
    }
    
}
