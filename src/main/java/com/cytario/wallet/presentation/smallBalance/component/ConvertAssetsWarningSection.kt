/*
 * Shows a warning caption with an info icon beside it, spanning the full width inside d16
 * horizontal padding. The text takes the weighted share of the width and keeps d4 of padding at
 * its end before the icon. The icon has a fixed size, is tinted with the warning color and is
 * pushed down by d3 from the row's top.
 */
package com.cytario.wallet.presentation.smallBalance.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

import ir.myter.bit24.R

/**
 * The modifier is applied to the row only, so padding given by the caller does not shift the icon
 * on its own.
 */
@Composable
fun ConvertWarningSection(modifier: Modifier) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.d16),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // weight(1f) makes the text wrap within the width left by the icon instead of pushing the
        // icon off the row.
        Bit24ProText(
            text = R.string.convertScreenWarning,
            modifier = Modifier
                .weight(1f)
                .padding(end = currentProDimensions.d4),
            style = currentTypography.caption,
        )

        // Padding is applied before requiredSize, so the icon stays d6 square and the d3 top gap
        // sits outside it, making its slot d3 plus d6 tall.
        Bit24ProIcon(
            modifier = Modifier
                .padding(top = currentProDimensions.d3)
                .requiredSize(currentProDimensions.d6),
            iconResId = R.drawable.info_white_bg,
            tint = Bit24Theme.currentColorSystem.onSurfaceWarning
        )

    }
}
