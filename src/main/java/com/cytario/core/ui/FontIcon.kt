/*
 * Renders one glyph from the bundled icon font as text, so the icon is chosen by the character
 * string passed in and drawn at the given sp size and colour.
 */
package com.cytario.core.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.myter.bit24.R

@Composable
internal fun drawFontIcon(
    size: Int = 24,
    iconCode: String,
    color: Color = Color.Black,
    modifier: Modifier = Modifier.size(24.dp)
) {
    // Size only sets the font size; the layout box comes from modifier, which defaults to 24.dp
    // whatever size is.
    Text(
        text = iconCode,
        modifier = modifier,
        fontSize = size.sp,
        fontFamily = FontFamily(
            Font(
                resId = R.font.bit24_font_icon_regular
            )
        ),
        color = color
    )
}
