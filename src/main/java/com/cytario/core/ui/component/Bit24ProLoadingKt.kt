/*
 * Shows the shared loading indicator at a themed size and color.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun Bit24ProLoading(
    modifier: Modifier = Modifier,
    width: Dp = Bit24Theme.dimension.loadingWidth,
    color: Color = Bit24Theme.colors.primary
) {
    // The one width value sets both dimensions, so the indicator is always square.
    Bit24ProNewLoading(modifier = modifier.size(width), color = color)
}
