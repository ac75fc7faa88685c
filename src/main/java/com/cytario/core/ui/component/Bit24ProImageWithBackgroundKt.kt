/*
 * Draws drawables centered on filled circular backgrounds. ImageWithBgShapePro nests a smaller
 * circle inside a larger one and puts the image in the middle. Bit24ProImageWithBackground draws a
 * single circle, with an optional border, after resolving each of its alias chains to one value.
 * Both tint the image only when a color is supplied.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * The outer box is a totalWidth square. totalHeight is used only as the image's side length, not
 * as the height of any box.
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
    // The inner circle shrinks by containerPadding on each side. For example, totalWidth 80dp with
    // padding 8dp gives 64dp.
    val radiusWidth = totalWidth - (Bit24Theme.dimension.containerPadding * 2)
    // The image side equals totalHeight, independent of both circles.
    val squareWidth = totalHeight

    // The background is painted as a rectangle, but it is clipped to CircleShape first. The fill
    // therefore appears round, despite the color parameter's square name.
    Box(
        modifier = modifier
            .size(totalWidth)
            .clip(CircleShape)
            .background(bgSquareColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // The same clip-then-rectangle fill gives the inner ring its round shape.
        Box(
            modifier = Modifier
                .size(radiusWidth)
                .clip(CircleShape)
                .background(bgRadiusColor, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            // The image keeps Bit24ProImage's Crop scaling. It is tinted with onBackground by
            // default, and a null imageColor leaves the drawable's own colors.
            Bit24ProImage(
                modifier = Modifier
                    .size(squareWidth),
                resId = drawableRes,
                colorFilter = imageColor?.let { ColorFilter.tint(it) }
            )
        }
    }
}

/**
 * An image centered on a circle of [size] filled with [backgroundColor] and ringed with
 * [borderColor] when one is given. Callers also name the drawable icon, imageId or resId, the
 * circle's size backgroundSize, containerSize or bgSize, the image's size iconSize or icSize, the
 * fill containerColor, background or bgColor, and the image tint iconTint, tintColor or
 * contentColor; the later names win when given. A null tint keeps the drawable's own colors.
 */
@Composable
fun Bit24ProImageWithBackground(
    modifier: Modifier = Modifier,
    @DrawableRes image: Int = 0,
    @DrawableRes icon: Int = image,
    @DrawableRes imageId: Int = icon,
    @DrawableRes resId: Int = imageId,
    size: Dp = currentProDimensions().iconContainerSize,
    backgroundSize: Dp = size,
    containerSize: Dp = backgroundSize,
    bgSize: Dp = containerSize,
    imageSize: Dp = currentProDimensions().iconSize,
    iconSize: Dp = imageSize,
    icSize: Dp = iconSize,
    padding: Dp = 0.dp,
    backgroundColor: Color = Bit24Theme.currentColorSystem.bgNeutralA,
    containerColor: Color = backgroundColor,
    background: Color = containerColor,
    bgColor: Color = background,
    borderColor: Color? = null,
    tint: Color? = null,
    iconTint: Color? = tint,
    tintColor: Color? = iconTint,
    contentColor: Color? = tintColor,
) {
    // Padding comes before size, so it sits outside the circle. A bgSize of 40dp with padding 4dp
    // occupies 48dp.
    Box(
        modifier = modifier
            .padding(padding)
            .size(bgSize)
            .clip(CircleShape)
            .background(bgColor, CircleShape)
            .then(
                if (borderColor != null) {
                    // The border is drawn inside the circle's bounds, so it covers the fill's
                    // outer edge rather than enlarging the circle.
                    Modifier.border(currentProDimensions().borderWidth, borderColor, CircleShape)
                } else Modifier
            ),
        contentAlignment = Alignment.Center
    ) {
        // Fit keeps the whole drawable within icSize, unlike the Crop default. resId, icSize and
        // contentColor are each the last link of their alias chains.
        Bit24ProImage(
            modifier = Modifier.size(icSize),
            resId = resId,
            contentScale = ContentScale.Fit,
            colorFilter = contentColor?.let { ColorFilter.tint(it) }
        )
    }
}
