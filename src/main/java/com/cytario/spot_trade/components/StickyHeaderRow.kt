/*
 * Draws a one-row header for a lazy list, with a time label and the amount and price column titles
 * over a header-colored background. The LazyItemScope receiver limits calls to lazy list item
 * content, such as the stickyHeader block in TradesListScopeBuilder. The three columns share the
 * row width equally, and spacing from the theme dimensions separates them.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
internal fun LazyItemScope.StickyHeaderRow(amount: String, price: String) {
    // Theme dimensions are read once here and reused for the row spacing.
    val s = currentProDimensions
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Bit24Theme.currentColorSystem.headerBackground,
                shape = RectangleShape
            ),
        horizontalArrangement = Arrangement.spacedBy(s.spaceSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The time column aligns its text to the End, while the amount and price columns align to
        // the Start.
        stringResourceText(
            modifier = Modifier.weight(1F),
            resId = R.string.timePro,
            textStyle = currentTypography.caption,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            centerHorizontally = false,
            textAlignment = TextAlign.End,
        )

        // The amount text comes from the coinAmount format resource with amount as its argument.
        // The caller supplies only the inserted value.
        plainText(
            modifier = Modifier.weight(1F),
            text = stringResource(R.string.coinAmount, amount),
            textStyle = currentTypography.caption,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            textAlignment = TextAlign.Start,
            centerHorizontally = false,
        )

        // The price title is built the same way as the amount title, using the coinPrice format
        // resource.
        plainText(
            modifier = Modifier.weight(1F),
            text = stringResource(R.string.coinPrice, price),
            textStyle = currentTypography.caption,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
            textAlignment = TextAlign.Start,
            centerHorizontally = false,
        )
    }
}
