/*
 * Pairs one light-theme and one dark-theme Color; data-class equality compares both.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

data class Bit24ColorModel(
    val light : Color,
    val dark : Color
)
