/*
 * Draws the header above an order book, which labels the price and amount columns and shows each
 * coin symbol in parentheses. ValueWithSymbol stacks a label over its symbol inside a weighted
 * Box, so each call it makes in a Row takes an equal share of the width. OrderBookHeader picks one
 * of three layouts from its two flags. The combined layout uses ValueWithSymbol with price first.
 * The other two place each label beside its symbol in unweighted inner rows: amount comes first
 * when the sell flag is set, and price comes first otherwise.
 */
package com.cytario.spot_trade.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * As a RowScope extension it can be called only directly inside a Row, because weight(1f) needs
 * that scope. Two calls therefore split the row in half. The alignment argument places the
 * label-and-symbol column within that half, and it is centred by default.
 */
@Composable
fun RowScope.ValueWithSymbol(
    @StringRes label: Int,
    symbol: String,
    alignment: Alignment = Alignment.Center
) {
    Box(
        modifier = Modifier.weight(1f),
        contentAlignment = alignment
    ) {
        // The bottom padding on the label and the top padding on the symbol add together, so the
        // gap between the two lines is twice paddingXSmall.
        Column {
        stringResourceText(
            modifier = Modifier.padding(bottom = currentProDimensions.paddingXSmall),
            textResId = label,
            textStyle = currentTypography.caption,
            color = Bit24Theme.currentColorSystem.textPrimary
        )
        // The symbol is wrapped in parentheses, so for example BTC is shown as (BTC).
        val symbolText = "($symbol)"
        plainText(
            modifier = Modifier.padding(top = currentProDimensions.paddingXSmall),
            text = symbolText,
            // Coin symbols are always laid out left-to-right
            style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        }
    }
}

/**
 * The both-buy-and-sell flag takes priority. isDisplayTypeSell is read only when that flag is
 * false. Both flags default to true, so a call that passes neither flag gets the combined layout.
 */
@Composable
fun OrderBookHeader(
    modifier: Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    isDisplayTypeBothBuyAndSell: Boolean = true,
    isDisplayTypeSell: Boolean = true

) {
    // The outer row starts from the modifier parameter and always fills the full width.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,

        ) {
        // Both items are weighted halves. Price is centred in its half, while amount is pinned to
        // the bottom start so it lines up with the start edge of its half.
        if (isDisplayTypeBothBuyAndSell) {
            ValueWithSymbol(
                label = R.string.price_pro,
                symbol = quoteCoinSymbol,
            )

            ValueWithSymbol(
                label = R.string.amount,
                symbol = baseCoinSymbol,
                alignment = Alignment.BottomStart
            )
        } else if (isDisplayTypeSell) {
            // In the sell-only layout amount comes first. These inner rows carry no weight, so the
            // outer SpaceEvenly arrangement spreads the leftover width around them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                stringResourceText(
                    textResId = R.string.amount,
                    textStyle = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                plainText(
                    text = "($baseCoinSymbol)",
                    style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                stringResourceText(
                    textResId = R.string.price_pro,
                    textStyle = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                // The quote symbol keeps the caption style's default text direction, unlike the
                // base symbol above it, which is forced left-to-right.
                plainText(
                    text = "($quoteCoinSymbol)",
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }


        } else {
            // In the remaining case (neither flag set) price comes first, the same order as the
            // combined layout but using side-by-side rows without weights.
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                stringResourceText(
                    textResId = R.string.price_pro,
                    textStyle = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                plainText(
                    text = "($quoteCoinSymbol)",
                    style = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                stringResourceText(
                    textResId = R.string.amount,
                    textStyle = currentTypography.caption,
                    color = Bit24Theme.currentColorSystem.textPrimary
                )
                plainText(
                    text = "($baseCoinSymbol)",
                    style = currentTypography.caption.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.currentColorSystem.textSecondary
                )
            }
        }
    }


}
