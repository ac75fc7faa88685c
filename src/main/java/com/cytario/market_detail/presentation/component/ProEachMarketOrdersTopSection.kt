/*
 * Builds the caption row above a market's order list, where one caption reads as the amount label
 * with the base coin symbol and the other as the price label with the quote coin symbol. The
 * amountFirst flag only swaps which caption comes first. Both captions share the same caption
 * style and secondary text color, and the row spreads them evenly across the full width.
 */
package com.cytario.market_detail.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Stateless; the symbols are put into the captions in parentheses, so an empty symbol still leaves
 * "()" after the label.
 */
@Composable
fun ProEachMarketOrdersTopSection(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    amountFirst: Boolean,
    quoteCoinSymbol: String

) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,


        ) {

        // With base "BTC" and quote "USDT", true gives the amount label with "(BTC)" and then the
        // price label with "(USDT)", while false gives the same two captions in reverse order.
        if (amountFirst) {
            plainText(
                text = "${stringResource(R.string.amount)} (${baseCoinSymbol})",
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
            plainText(
                text = "${stringResource(R.string.price_pro)} (${quoteCoinSymbol})",
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        } else {

            plainText(
                text = "${stringResource(R.string.price_pro)} (${quoteCoinSymbol})",
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
            plainText(
                text = "${stringResource(R.string.amount)} (${baseCoinSymbol})",
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }

    }
}
