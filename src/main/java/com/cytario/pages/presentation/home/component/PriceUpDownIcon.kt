/*
 * Draws a price-direction icon: the drawable comes from the ChangeSide itself, and the tint is the
 * theme's priceUp or priceDown colour.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import com.cytario.core.domain.model.ChangeSide
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun PriceUpDownIcon(changeSide: ChangeSide, iconSize: Dp = currentProDimensions().iconPadding) {
    // iconSize is applied as padding after the circular clip, not as the icon's size. The when has
    // no else branch, so it must cover every ChangeSide subtype, and a new subtype will not
    // compile until it gets a tint here.
    Bit24ProIcon(
        modifier = Modifier
            .clip(shape = CircleShape)
            .padding(iconSize),
        iconRes = changeSide.iconRes,
        tint = when (changeSide) {
            is ChangeSide.Up -> Bit24Theme.currentColorSystem().priceUp
            is ChangeSide.Down -> Bit24Theme.currentColorSystem().priceDown
        },
    )
}
