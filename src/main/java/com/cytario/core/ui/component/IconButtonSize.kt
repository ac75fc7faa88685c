/*
 * Gives icon buttons an outer size, content padding and icon size, with three fixed presets and a
 * Custom case for other values.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class IconButtonSize(
    val size: Dp,
    val contentPadding: Dp,
    val iconSize: Dp
) {
    /**
     * Passes the three values to the base unchanged. Nothing checks that padding on both sides
     * plus the icon equals the outer size.
     */
    data class Custom(
        val cSize: Dp,
        val cContentPadding: Dp,
        val cIconSize: Dp
    ) : IconButtonSize(
        size = cSize,
        contentPadding = cContentPadding,
        iconSize = cIconSize
    )

    /**
     * Padding plus icon adds up to the outer size here: 12 + 24 + 12 = 48.
     */
    data object Large : IconButtonSize(
        size = 48.dp,
        contentPadding = 12.dp,
        iconSize = 24.dp
    )

    /**
     * The numbers add up: 8 + 24 + 8 = 40.
     */
    data object Medium : IconButtonSize(
        size = 40.dp,
        contentPadding = 8.dp,
        iconSize = 24.dp
    )

    /**
     * The numbers add up: 4 + 24 + 4 = 32, with the same 24 dp icon as the larger presets.
     */
    data object Small : IconButtonSize(
        size = 32.dp,
        contentPadding = 4.dp,
        iconSize = 24.dp
    )
}
