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
 * Draws a painter resource with a fixed content description. Callers also name the drawable
 * resId, iconRes, icon, drawable, id or iconId, and the tint color or tintColor; the later names
 * win when given.
 */
@Composable
fun Bit24ProIcon(
    modifier: Modifier = Modifier,
    iconResId: Int = 0,
    tint: Color = Bit24Theme.currentColorSystem.iconTint,
    resId: Int = iconResId,
    iconRes: Int = resId,
    icon: Int = iconRes,
    drawable: Int = icon,
    id: Int = drawable,
    iconId: Int = id,
    color: Color = tint,
    tintColor: Color = color,
) {
    // Every icon shares the same R.string.icon description, whatever drawable it shows.
    Icon(
        painter = painterResource(iconId),
        contentDescription = stringResource(R.string.icon),
        modifier = modifier,
        tint = tintColor
    )
}
