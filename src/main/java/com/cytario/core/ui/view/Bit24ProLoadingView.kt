package com.cytario.core.ui.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * A thin wrapper that supplies the theme's default size and color to Bit24ProLoading. The modifier
 * has no default, so callers must pass one.
 */
@Composable
fun ShowLoadingView(
    modifier: Modifier,
    size: Dp = currentProDimensions.loadingSize,
    color: Color = Bit24Theme.currentColorSystem.loadingIndicator
) {
    Bit24ProLoading(modifier, size, color)
}
