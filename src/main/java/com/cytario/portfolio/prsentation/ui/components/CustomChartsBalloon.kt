/*
 * Draws an end-aligned row with an info icon and a label, where the icon anchors a popup balloon
 * from the skydoves Balloon library. The balloon's background comes from the theme's balloonColor
 * and its body text from the string resource passed as smallIcon. The tooltipText resource
 * supplies the label shown beside the icon.
 */
package com.cytario.portfolio.prsentation.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import ir.myter.bit24.R

@Composable
internal fun ChartBalloon(
    smallIcon: Int,
    @StringRes tooltipText: Int,
    modifier: Modifier = Modifier
) {
    val uiColorSystem = Bit24Theme.currentColorSystem()
    val smallChartBalloonColor = uiColorSystem.balloonColor

    val smallChartBalloon = rememberBalloonBuilder {
        // The Compose Color is turned into an ARGB int because the builder's setter takes a plain
        // colour integer.
        setBackgroundColor(smallChartBalloonColor.toArgb())
    }

    // The caller's modifier is widened to full width. Arrangement.End then packs the icon and
    // label toward the end edge, which follows the current layout direction.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Balloon(
            builder = smallChartBalloon,
            balloonContent = {
                stringResourceText(
                    textResId = smallIcon,
                    style = currentTypography().bodyText,
                    color = uiColorSystem.textPrimary
                )
            },
            content = { _ ->
                renderImage(resId = R.drawable.info_black)
            },
        )

        // A fresh Modifier is used here so the caller's modifier only applies to the Row. The
        // spacer just separates the icon from the label.
        Spacer(modifier = Modifier.width(currentProDimensions().itemSpacing))
        stringResourceText(
            textResId = tooltipText,
            style = currentTypography().balloonLabel
        )
    }
}
