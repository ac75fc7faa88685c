/*
 * Shows a tappable image that opens a tooltip balloon above itself holding another image. The
 * balloon's look and dismissal rules live in a remembered builder; the balloonRes image is the
 * anchor, and infoIcon fills the popup at the theme's balloon icon size.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import ir.myter.bit24.R

@Composable
internal fun drawImageWithBalloon(
    @DrawableRes infoIcon: Int,
    @DrawableRes balloonRes: Int = R.drawable.info_gray_bg,
    modifier: Modifier = Modifier,
) {
    // Theme values are read here in composition and captured by the builder and popup lambdas.
    val iconColor = Bit24Theme.colors.balloonColor
    val iconSize = Bit24Theme.dimensions.balloonIconSize
    val builder = rememberBalloonBuilder {
        setArrowSize(10)
        // 0.5f places the arrow at the middle of the balloon's edge.
        setArrowPosition(0.5f)
        setPadding(10)
        setCornerRadius(6f)
        setBackgroundColor(iconColor.toArgb())
        setMarginRight(10)
        setMarginLeft(10)
        setDismissWhenClicked(true)
        // With these flags, tapping the balloon, tapping the anchor again or touching outside
        // closes it.
        setDismissWhenShowAgain(true)
        setDismissWhenTouchOutside(true)
    }

    // The content lambda draws the anchor, and its click calls showAlignTop to open the popup
    // above it.
    Balloon(
        modifier = modifier,
        builder = builder,
        balloonContent = {
            // POPUP CONTENT
            drawImage(
                imageRes = infoIcon,
                modifier = Modifier.size(iconSize)
            )
        },
        content = { balloonWindow ->
            // TOP CONTENT
            drawImage(
                imageRes = balloonRes,
                modifier = Modifier.clickable { balloonWindow.showAlignTop() }
            )
        }
    )
}
