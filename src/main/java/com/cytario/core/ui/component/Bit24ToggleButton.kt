package com.cytario.core.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.cytario.core.ui.theme.currentProDimensions

/**
 * An icon button showing [iconOn] while [isOn], else [iconOff] (lost; written from its caller, the
 * wallet overview's "only my assets" toggle). It only reports clicks: the caller keeps the flag.
 */
@Composable
fun Bit24ToggleButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconOn: Int,
    @DrawableRes iconOff: Int,
    isOn: Boolean,
    color: Color,
    backgroundColor: Color,
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(currentProDimensions.itemSpacing))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(currentProDimensions.itemSpacing),
    ) {
        Icon(painter = painterResource(if (isOn) iconOn else iconOff), contentDescription = null, tint = color)
    }
}
