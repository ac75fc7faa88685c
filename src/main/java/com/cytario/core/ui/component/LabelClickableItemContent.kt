/*
 * Draws a one-line label from a string resource inside a Box, pinned to the start edge and centred
 * vertically, with equal spacers on both sides.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.theme.currentProDimensions

class LabelClickableItemContent(
    private val textResId: Int,
    private val textStyle: TextStyle,
    private val colorState: State<Color>,
    private val extraState: State<@JvmSuppressWildcards Any?>
) {
    /**
     * This is an extension on BoxScope so that Modifier.align can be used, which means it can only
     * be invoked from inside a Box.
     */
    @Composable
    operator fun BoxScope.invoke() {
        Row(
            modifier = Modifier.align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.size(currentProDimensions().iconSpacing))
            // colorState.value is read during composition, so a change to that State recomposes
            // the label. Text too long for one line is cut with an ellipsis instead of wrapping.
            plainText(
                modifier = Modifier.padding(
                    horizontal = currentProDimensions().itemSpacing,
                    vertical = currentProDimensions().topSpacing
                ),
                text = stringResource(textResId),
                style = textStyle,
                color = colorState.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This matches the leading spacer so the label sits evenly between the two gaps.
            Spacer(Modifier.size(currentProDimensions().iconSpacing))
        }
    }
}
