/*
 * Draws the transfer icon on a circular clickable background. The size is applied both to the
 * container and to the icon, and clicks are gated by enabled.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.cytario.core.ui.component.ClickableItem
import ir.myter.bit24.R

@Composable
fun PulsingClickableIcon(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    size: Dp,
    tint: androidx.compose.ui.graphics.Color,
    background: androidx.compose.ui.graphics.Color,
    onClick: () -> Unit
) {
    // The disabled state is not passed to ClickableItem. It is enforced by the guard inside the
    // onClick lambda below.
    ClickableItem(
        modifier = modifier.size(size),
        shape = CircleShape,
        backgroundColor = background,
        onClick = { if (enabled) onClick() },
    ) {
        // enabled styles the icon; onClick only runs while enabled.
        Icon(
            icon = R.drawable.transfer,
            size = size,
            tint = tint,
            isEnable = enabled,
        )
    }
}
