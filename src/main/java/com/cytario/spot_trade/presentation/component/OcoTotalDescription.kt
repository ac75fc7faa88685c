/*
 * Lays out one row: a secondary-colored caption about the lowest price, then a fixed gap and a
 * tinted info icon.
 */
package com.cytario.spot_trade.presentation.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24Text
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun OcoTotalDescription(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top
    ) {
        // Weight 1f lets the fixed-size spacer and icon be measured first, so a long caption wraps
        // instead of pushing the icon out of the row. Alignment.Top keeps the icon level with the
        // caption's first line.
        Bit24Text(
            modifier = Modifier.weight(1f),
            textId = R.string.basedOnLowestPrice,
            typographyStyle = currentTypography().caption,
            textColor = Bit24Theme.currentColorSystem().textSecondary
        )
        // The caller's modifier applies to the row only; the text, gap and icon each start from a
        // fresh Modifier.
        Spacer(modifier = Modifier.width(currentProDimensions().iconGap))
        // Padding comes before size, so the icon takes up iconSize plus iconPadding on each side.
        Bit24ProIcon(
            modifier = Modifier
                .padding(currentProDimensions().iconPadding)
                .size(currentProDimensions().iconSize),
            iconId = R.drawable.info_white_bg,
            tint = Bit24Theme.currentColorSystem().iconTint,
        )
    }
}
