/*
 * Defines fifteen icon color pairs, each a Bit24ColorModel of two opaque ARGB colors. Palettes 1–8
 * pair grays from one shared gray set. Palettes 9–11 and 15 repeat one color in both slots, while
 * 12–14 use a different shade per slot.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

val iconPalette1 = Bit24ColorModel(Color(0xFF1C1D1F), Color(0xFFE9EBEE))

val iconPalette2 = Bit24ColorModel(Color(0xFF5B5C5F), Color(0xFFB7B8BB))

val iconPalette3 = Bit24ColorModel(Color(0xFF97989B), Color(0xFF6F7072))

val iconPalette4 = Bit24ColorModel(Color(0xFFDADCDE), Color(0xFF5B5C5F))

val iconPalette5 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFF1C1D1F))

val iconPalette6 = Bit24ColorModel(Color(0xFFE9EBEE), Color(0xFF5B5C5F))

val iconPalette7 = Bit24ColorModel(Color(0xFFB7B8BB), Color(0xFF97989B))

val iconPalette8 = Bit24ColorModel(Color(0xFF6F7072), Color(0xFFDADCDE))

/**
 * Both slots are equal here, so this color is the same whichever slot the model resolves to.
 */
val iconPalette9 = Bit24ColorModel(Color(0xFF1EA362), Color(0xFF1EA362))

val iconPalette10 = Bit24ColorModel(Color(0xFFD4394D), Color(0xFFD4394D))

val iconPalette11 = Bit24ColorModel(Color(0xFFE06E16), Color(0xFFE06E16))

val iconPalette12 = Bit24ColorModel(Color(0xFF0072FF), Color(0xFF338EFF))

val iconPalette13 = Bit24ColorModel(Color(0xFF00B4E8), Color(0xFF00C6FF))

val iconPalette14 = Bit24ColorModel(Color(0xFF7B50E8), Color(0xFF9F79FF))

val iconPalette15 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFFF8F9FC))
