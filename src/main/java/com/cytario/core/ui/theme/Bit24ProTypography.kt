package com.cytario.core.ui.theme

import androidx.compose.ui.text.TextStyle

/**
 * Step scales of the text styles, for sizes defined outside composition; each step is one of the
 * default [Bit24NewTypography] styles.
 */
object Bit24ProTypography {
    private val styles = Bit24NewTypography()

    object Body {
        val S: TextStyle get() = styles.body3
    }

    object Caption {
        val S: TextStyle get() = styles.caption2
        val M: TextStyle get() = styles.caption1
    }
}
