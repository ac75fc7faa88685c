/*
 * Lays out one full-width row that shows a collateral amount joined to the quote coin symbol,
 * followed by a fixed secondary-coloured label taken from R.string.collatoral. The amount text
 * takes whatever width the label leaves and scrolls sideways instead of wrapping, so a long number
 * stays on one line and cannot push the label out of the row.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

/**
 * Both strings are shown exactly as passed in, and no formatting or rounding of the amount happens
 * here.
 */
@Composable
fun MarginCollateralAmountSection(
    collateralAsset: String,
    quoteCoinSymbol: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.xSmall)
    ) {
        // weight(1f) gives this text all space not used by the label, and horizontalScroll lets a
        // wider value be dragged into view; forcing Ltr text direction keeps, for example, "12.5
        // USDT" in that order in a right-to-left layout.
        Bit24ProText(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            text = "$collateralAsset $quoteCoinSymbol",
            style = Bit24Theme.typography.titleLarge.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Bit24ProText(
            textRes = R.string.collatoral,
            style = Bit24Theme.typography.titleLarge,
            color = Bit24Theme.color.textSecondary,
            maxLines = 1,
        )
    }
}
