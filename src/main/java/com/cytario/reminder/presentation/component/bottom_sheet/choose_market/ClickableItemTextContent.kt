/*
 * Draws a chip's text inside a box. The style depends on whether the chip is clickable, and the
 * color is read from a State, so the text recomposes whenever that color changes.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.choose_market

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BoxScope.ClickableItemTextContent(
    isClickable: Boolean,
    clickableStyle: TextStyle,
    nonClickableStyle: TextStyle,
    paddingStart: Boolean,
    content: String,
    colorForContent: State<Color>
) {
    plainText(
        modifier = Modifier
            .padding(vertical = currentProDimensions().chipVerticalPadding)
            .then(
                if (paddingStart) {
                    // Vertical chip padding is always applied first. Horizontal padding is added
                    // only when paddingStart is true, and the bare Modifier in the other branch
                    // adds nothing.
                    Modifier.padding(horizontal = currentProDimensions().chipHorizontalPadding)
                } else {
                    Modifier
                }
            ),
        text = content,
        style = if (isClickable) clickableStyle else nonClickableStyle,
        color = colorForContent.value
    )
}
