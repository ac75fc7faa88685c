/*
 * Defines fifteen text color pairs as Bit24ColorModel values of two opaque ARGB colors. Every pair
 * equals the icon palette of the same number, so changing one set without the other makes icons
 * and text drift apart.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The first color matches the second color of palette 5, and the second matches the first color of
 * palette 5.
 */
val textPalette1 = Bit24ColorModel(Color(0xFF1C1D1F), Color(0xFFE9EBEE))

val textPalette2 = Bit24ColorModel(Color(0xFF5B5C5F), Color(0xFFB7B8BB))

val textPalette3 = Bit24ColorModel(Color(0xFF97989B), Color(0xFF6F7072))

val textPalette4 = Bit24ColorModel(Color(0xFFDADCDE), Color(0xFF5B5C5F))

val textPalette5 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFF1C1D1F))

val textPalette6 = Bit24ColorModel(Color(0xFFE9EBEE), Color(0xFF5B5C5F))

val textPalette7 = Bit24ColorModel(Color(0xFFB7B8BB), Color(0xFF97989B))

val textPalette8 = Bit24ColorModel(Color(0xFF6F7072), Color(0xFFDADCDE))

val textPalette9 = Bit24ColorModel(Color(0xFF1EA362), Color(0xFF1EA362))

val textPalette10 = Bit24ColorModel(Color(0xFFD4394D), Color(0xFFD4394D))

val textPalette11 = Bit24ColorModel(Color(0xFFE06E16), Color(0xFFE06E16))

val textPalette12 = Bit24ColorModel(Color(0xFF0072FF), Color(0xFF338EFF))

val textPalette13 = Bit24ColorModel(Color(0xFF00B4E8), Color(0xFF00C6FF))

val textPalette14 = Bit24ColorModel(Color(0xFF7B50E8), Color(0xFF9F79FF))

val textPalette15 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFFF8F9FC))
