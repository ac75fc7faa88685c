/*
 * Closed set of button size presets, each bundling an overall size, vertical and horizontal
 * padding and an icon size in Dp, so callers read the same four base properties whatever preset
 * they hold.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ButtonSize(val size: Dp, val verticalPadding: Dp, val horizontalPadding: Dp, val iconSize: Dp) {
    
    /**
     * Forwards its four values unchanged to the base properties, for sizes outside the fixed
     * presets.
     */
    data class Custom(
        val customSize: Dp,
        val customVerticalPadding: Dp,
        val customHorizontalPadding: Dp,
        val customIconSize: Dp
    ) : ButtonSize(
        size = customSize,
        verticalPadding = customVerticalPadding,
        horizontalPadding = customHorizontalPadding,
        iconSize = customIconSize
    )
    
    data object XSmall : ButtonSize(size = 28.dp, verticalPadding = 2.dp, horizontalPadding = 10.dp, iconSize = 16.dp)
    
    data object Small : ButtonSize(size = 32.dp, verticalPadding = 2.dp, horizontalPadding = 12.dp, iconSize = 20.dp)
    
    data object Medium : ButtonSize(size = 40.dp, verticalPadding = 6.dp, horizontalPadding = 16.dp, iconSize = 20.dp)
    
    data object Large : ButtonSize(size = 48.dp, verticalPadding = 8.dp, horizontalPadding = 20.dp, iconSize = 24.dp)
    
}
