/*
 * Draws a drawable resource as an image, scaled by default to fit the modifier's bounds with its
 * aspect ratio kept.
 */
package com.cytario.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ir.myter.bit24.R

@Composable
internal fun drawImage(
    @DrawableRes imageRes: Int,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
    description: String = stringResource(id = R.string.icon),
    colorFilter: ColorFilter? = null,
) {
    Image(
        modifier = modifier,
        painter = painterResource(id = imageRes),
        contentDescription = description,
        contentScale = scale,
        colorFilter = colorFilter
    )
}
