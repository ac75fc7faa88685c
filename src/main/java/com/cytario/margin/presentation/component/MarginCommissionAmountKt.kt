/*
 * Draws one full-width row with a commission amount joined to the quote coin symbol, followed by a
 * secondary-coloured label from R.string.approximate_fee. The amount text gets the width the label
 * leaves and scrolls horizontally on a single line, so a long value never wraps or crowds out the
 * label.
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
 * The commission string is displayed as given, so any rounding or formatting must happen before
 * this is called.
 */
@Composable
fun MarginCommissionSection(
    commission: String,
    quoteCoinSymbol: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.xSmall)
    ) {
        // weight(1f) gives this text the leftover width; the scroll state lets overflow be dragged
        // into view, and Ltr direction keeps "0.3 USDT" ordered number-first even in a
        // right-to-left layout.
        Bit24ProText(
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            text = "$commission $quoteCoinSymbol",
            style = Bit24Theme.typography.titleLarge.copy(textDirection = TextDirection.Ltr),
            textAlign = TextAlign.Start,
            maxLines = 1,
        )
        Bit24ProText(
            textRes = R.string.approximate_fee,
            style = Bit24Theme.typography.titleLarge,
            color = Bit24Theme.color.textSecondary,
            maxLines = 1,
        )
    }
}
