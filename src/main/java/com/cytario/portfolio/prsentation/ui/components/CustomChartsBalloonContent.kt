/*
 * Shows an info icon as the content of a Balloon popup, and tapping the icon closes the popup
 * window it was given.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

@Composable
fun CustomChartsBalloonContent(window: BalloonWindow) {
    val icon = R.drawable.info_white_bg
    val tint = Bit24Theme.currentColorSystem.iconTint
    // The icon is sized from the theme's icon dimension, so the clickable area is the icon itself.
    Bit24ProIcon(
        modifier = Modifier
            .size(Bit24Theme.currentProDimensions.iconSize)
            .clickable {
                window.dismiss()
            },
        iconResId = icon,
        tint = tint,
    )
}
