/*
 * Renders a drawable resource as a Compose image. Bit24ProImage loads a painter from the resource
 * id and passes scale, description and filter to Image unchanged. renderImage reduces its
 * parameters to one resource and one filter, then makes a single call to Bit24ProImage.
 */
package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import ir.myter.bit24.R

/**
 * Content scale defaults to Crop, so a drawable whose aspect ratio differs from the modifier's
 * bounds is trimmed at its edges. The default description is read from a string resource during
 * composition.
 */
@Composable
fun Bit24ProImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String = stringResource(R.string.icon),
    colorFilter: ColorFilter? = null
) {
    Image(
        painter = painterResource(id = resId),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter
    )
}

/**
 * [Bit24ProImage] under the names its callers use: the drawable is also named res, image,
 * drawable, imageRes, id or resource, and a tint, when given, replaces the color filter.
 */
@Composable
fun renderImage(
    modifier: Modifier = Modifier,
    @DrawableRes resId: Int = 0,
    @DrawableRes res: Int = resId,
    @DrawableRes image: Int = res,
    @DrawableRes drawable: Int = image,
    @DrawableRes imageRes: Int = drawable,
    @DrawableRes id: Int = imageRes,
    @DrawableRes resource: Int = id,
    contentScale: ContentScale = ContentScale.Crop,
    contentDescription: String = stringResource(R.string.icon),
    colorFilter: ColorFilter? = null,
    tint: Color? = null,
) {
    // Each alias defaults to the one before it, so `resource` ends up as the last name given. For
    // example, renderImage(image = a, id = b) draws b. A non-null tint replaces colorFilter: tint
    // = Red with colorFilter = X yields ColorFilter.tint(Red).
    Bit24ProImage(
        modifier = modifier,
        resId = resource,
        contentScale = contentScale,
        contentDescription = contentDescription,
        colorFilter = tint?.let { ColorFilter.tint(it) } ?: colorFilter
    )
}
