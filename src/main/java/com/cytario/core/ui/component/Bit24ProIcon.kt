package com.cytario.core.ui.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * Draws a painter resource with a fixed content description.
 */
@Composable
fun Bit24ProIcon(
    modifier: Modifier = Modifier,
    iconResId: Int,
    tint: Color = Bit24Theme.currentColorSystem.iconTint
) {
    // Every icon shares the same R.string.icon description, whatever iconResId shows.
    Icon(
        painter = painterResource(iconResId),
        contentDescription = stringResource(R.string.icon),
        modifier = modifier,
        tint = tint
    )
}
