/*
 * Draws a drawable resource as a Material icon tinted with the given colour, which defaults to the
 * theme's icon tint.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
internal fun drawIcon(
    @DrawableRes iconRes: Int,
    color: Color = Bit24Theme.colors.iconTint,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = stringResource(id = R.string.icon),
        modifier = modifier,
        tint = color
    )
}
