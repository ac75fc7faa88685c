/*
 * Defines fifteen outline color pairs as Bit24ColorModel values of two opaque ARGB colors.
 * Palettes 9–13 and 15 match the icon and text palettes of the same number. Palettes 2–4, 6–8 and
 * 14 differ from them.
 */
package com.cytario.core.ui.theme

import androidx.compose.ui.graphics.Color

val outlinePalette1 = Bit24ColorModel(Color(0xFF1C1D1F), Color(0xFFE9EBEE))

val outlinePalette2 = Bit24ColorModel(Color(0xFFB7B8BB), Color(0xFF97989B))

val outlinePalette3 = Bit24ColorModel(Color(0xFFDADCDE), Color(0xFF6F7072))

val outlinePalette4 = Bit24ColorModel(Color(0xFFF2F3F6), Color(0xFF3C3E40))

val outlinePalette5 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFF1C1D1F))

val outlinePalette6 = Bit24ColorModel(Color(0xFF97989B), Color(0xFFB7B8BB))

val outlinePalette7 = Bit24ColorModel(Color(0xFF6F7072), Color(0xFFDADCDE))

val outlinePalette8 = Bit24ColorModel(Color(0xFF3C3E40), Color(0xFFE9EBEE))

val outlinePalette9 = Bit24ColorModel(Color(0xFF1EA362), Color(0xFF1EA362))

val outlinePalette10 = Bit24ColorModel(Color(0xFFD4394D), Color(0xFFD4394D))

val outlinePalette11 = Bit24ColorModel(Color(0xFFE06E16), Color(0xFFE06E16))

val outlinePalette12 = Bit24ColorModel(Color(0xFF0072FF), Color(0xFF338EFF))

val outlinePalette13 = Bit24ColorModel(Color(0xFF00B4E8), Color(0xFF00C6FF))

/**
 * The first color here differs from icon and text palette 14, while the second color is the same.
 */
val outlinePalette14 = Bit24ColorModel(Color(0xFF8758FF), Color(0xFF9F79FF))

val outlinePalette15 = Bit24ColorModel(Color(0xFFF8F9FC), Color(0xFFF8F9FC))
