/*
 * Caption-styled text that forwards to the String StyledText and keeps its default color.
 */
package com.cytario.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentTypography

/** [text] in the theme's caption style. */
@Composable
fun ThemedCaptionText(modifier: Modifier = Modifier, text: String) {
    // Passed as style, so textStyle picks it up by default.
    StyledText(text = text, modifier = modifier, style = currentTypography.caption)
}
