package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp

import com.cytario.core.ui.theme.Bit24Theme

/**
 * Icon on two nested circles: an outer circle of bgSquareColor and an inner one of bgRadiusColor
 * inset by containerPadding on each side.
 */
@Composable
fun ImageWithBgShapePro(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    totalWidth: Dp = Bit24Theme.dimension.maxImageHeight,
    totalHeight: Dp = Bit24Theme.dimension.listImageWidth,
    imageColor: Color? = Bit24Theme.colors.onBackground,
    bgRadiusColor: Color = Bit24Theme.colors.layer3,
    bgSquareColor: Color = Bit24Theme.colors.layer4
) {
    // The inset is subtracted twice, once per side; for example, 48dp with 8dp padding gives a
    // 32dp inner circle. The padding must stay under half of totalWidth.
    val radiusWidth = totalWidth - (Bit24Theme.dimension.containerPadding * 2)
    // The icon itself is sized from totalHeight; the outer box is a square of totalWidth, so
    // totalHeight only affects the image.
    val squareWidth = totalHeight

    Box(
        modifier = modifier
            .size(totalWidth)
            .clip(CircleShape)
            .background(bgSquareColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(radiusWidth)
                .clip(CircleShape)
                .background(bgRadiusColor, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // A null imageColor skips tinting so the drawable keeps its own colors.
            Bit24ProImage(
                modifier = Modifier
                    .size(squareWidth),
                resId = drawableRes,
                colorFilter = imageColor?.let { ColorFilter.tint(it) }
            )
        }
    }
}
