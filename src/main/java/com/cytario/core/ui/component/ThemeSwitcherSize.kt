/*
 * Gives each theme switcher size a fixed height, corner radius, caption style and horizontal
 * padding, all read from shared theme dimension and typography objects, so callers choose a size
 * object instead of passing numbers.
 */
package com.cytario.core.ui.component

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.theme.Bit24ProDimensions
import com.cytario.core.ui.theme.Bit24ProTypography

/**
 * Unspecified and null defaults let a subclass leave a value unset; both sizes shown set all four
 * values.
 */
sealed class ThemeSwitcherSize(
    val height: Dp = Dp.Unspecified,
    val borderRadius: Dp = Dp.Unspecified,
    val textStyle: TextStyle? = null,
    val horizontalPadding: Dp = Dp.Unspecified,
) {
    data object Medium : ThemeSwitcherSize(
        height = Bit24ProDimensions.Switch.Size.S.height,
        borderRadius = Bit24ProDimensions.Switch.Radius.Box.M,
        textStyle = Bit24ProTypography.Caption.S,
        horizontalPadding = Bit24ProDimensions.Dropdown.Padding.DualText.M.horizontal
    )

    data object Large : ThemeSwitcherSize(
        height = Bit24ProDimensions.Switch.Size.M.height,
        borderRadius = Bit24ProDimensions.Switch.Radius.Box.L,
        textStyle = Bit24ProTypography.Caption.M,
        horizontalPadding = Bit24ProDimensions.Dropdown.Padding.DualText.L.horizontal
    )
}
