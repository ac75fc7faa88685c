/*
 * Draws a thin horizontal divider bar sized by the pro theme's dimensions and filled with the
 * theme's divider color. The modifier order sets the outer width first and then pads inside it, so
 * the painted bar is narrower than that width.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
internal fun AssetDivider() {
    val dimensions = currentProDimensions
    val colorSystem = Bit24Theme.currentColorSystem
    // Padding comes after the width, so the background covers only the inner area. With a divider
    // width of W and a default spacing of S, the painted bar is W minus 2S wide and dividerHeight
    // tall.
    Box(
        modifier = Modifier
            .width(dimensions.dividerWidth)
            .padding(horizontal = dimensions.defaultSpacing)
            .height(dimensions.dividerHeight)
            .background(color = colorSystem.dividerColor, shape = RectangleShape),
    )
}
