/*
 * Draws the app logo, choosing the drawable from the current dark-mode flag.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode

import ir.myter.bit24.R

@Composable
fun renderLogo(
    modifier: Modifier = Modifier,
    width: Dp = Bit24Theme.dimension.logoWidth,
    height: Dp = Bit24Theme.dimension.logoHeight,
) {
    // Width and height are set separately. Dark mode selects ic_logo_dark, otherwise bit24_logo is
    // used, and the default Crop scaling trims the logo if the box's aspect ratio differs.
    Bit24ProImage(
        modifier = modifier.size(width, height),
        resId = if (LocalDarkMode.current.isDark) R.drawable.ic_logo_dark else R.drawable.bit24_logo,
    )
}
