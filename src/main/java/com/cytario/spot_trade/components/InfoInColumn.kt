/*
 * Shows a secondary-coloured title with a value in primary colour under it, in one column. The
 * value area depends on state: Content shows the data text, Loading shows a shimmering
 * placeholder, and any other state shows only the title. The data text and the placeholder are
 * never shown together.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun InfoInColumn(
    modifier: Modifier,
    title: String,
    data: String,
    state : ViewState = ViewState.Content,
    titleStyle : TextStyle = currentTypography.label,
    dataStyle : TextStyle = currentTypography.body,
) {
    // The passed modifier applies to the whole column; the title and value themselves get no
    // modifier.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = modifier) {
        Bit24ProText(
            text = title,
            color = Bit24Theme.colorSystem.textSecondary,
            style = titleStyle
        )
        // Any state other than Content or Loading falls to the empty branch, so the column holds
        // only the title.
        when (state) {
            ViewState.Content -> {
                Bit24ProText(
                    text = data,
                    color = Bit24Theme.colorSystem.textPrimary,
                    style = dataStyle
                )
            }

            ViewState.Loading -> {
                // The placeholder ignores data and dataStyle, and its size comes only from the
                // theme's loading dimensions.
                Box(
                    modifier = Modifier
                        .shimmerBrush()
                        .width(currentProDimensions.loadingPlaceholderWidth)
                        .height(currentProDimensions.loadingPlaceholderHeight)
                )
            }

            else -> {}
        }
    }
}
