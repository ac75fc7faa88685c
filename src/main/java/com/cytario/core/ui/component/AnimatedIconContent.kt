package com.cytario.core.ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import ir.myter.bit24.R

/**
 * AnimatedIconContent is a composable function that displays an icon with optional loading and animation across multiple view
 * states.
 *
 * @param state A [ViewState] object representing the state of the content.
 * @param iconSize A [IconButtonSize] object representing the size dimension of icon.
 * @param loadingColor loading progress color.
 * @param rotation A Float representing the rotation angle of the icon.
 * @param iconResId A Drawable resource representing the icon to display.
 * @param tint A Color state representing the color tint of the icon.
 */
@Composable
fun AnimatedContentScope.AnimatedIconContent(
    state: ViewState,
    iconSize: IconButtonSize,
    loadingColor: Color,
    rotation: Float,
    iconResId: Int,
    tint: State<Color>
) {
    // The box fills the animated content's bounds so both the spinner and the icon sit centered in
    // the same slot.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // While loading, the spinner replaces the icon entirely, so rotation and tint do not
        // apply.
        if (state is ViewState.Loading) {
            Bit24ProNewLoading(modifier = Modifier.size(iconSize.iconSize), color = loadingColor)
        } else {
            // Every icon gets the same generic content description, whatever the resource.
            val descriptions = stringResource(R.string.icon)
            val modifiers = Modifier
                .size(iconSize.iconSize)
                .rotate(rotation)
            // Reading tint.value here recomposes this branch whenever the tint state changes.
            val colorFilter = ColorFilter.tint(tint.value)
            renderImage(
                modifier = modifiers,
                resource = iconResId,
                contentDescription = descriptions,
                colorFilter = colorFilter,
            )
        }
    }
}
