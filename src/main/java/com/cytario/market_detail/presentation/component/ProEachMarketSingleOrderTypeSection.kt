/*
 * Draws a three-column caption row for a single order type, labelling the total and price columns
 * with the quote coin and the amount column with the base coin. Each label comes from a string
 * resource that takes the symbol as a format argument. Column widths come from row weights rather
 * than fixed sizes.
 */
package com.cytario.market_detail.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Theme values are read once here and shared by all three captions.
 */
@Composable
fun SingleOrderTypeSection(modifier: Modifier = Modifier, quoteCoinSymbol: String,baseCoinSymbol:String ) {
    val dim = currentProDimensions()
    val typo = currentTypography()
    val color = Bit24Theme.currentColorSystem()

    // Top alignment keeps captions lined up by their first line when a longer label wraps inside
    // its narrower column.
    Row(
        modifier=modifier.fillMaxWidth().padding(horizontal = dim.horizontalPadding,vertical= dim.smallPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The weights 0.3, 0.3 and 0.4 add up to 1, so on a 300dp-wide content area the columns
        // get 90dp, 90dp and 120dp.
        plainText(
            modifier = Modifier.weight(0.3f),
            text = stringResource(R.string.totalCoin, quoteCoinSymbol),
            style = typo.caption,
            color= color.textSecondary,
            textAlignment = TextAlign.End
        )

        // The base symbol fills the placeholder in coinAmount, whereas the other two captions take
        // the quote symbol.
        plainText(
            modifier = Modifier.weight(0.3f),
            text = stringResource(R.string.coinAmount,baseCoinSymbol),
            style = typo.caption,
            color= color.textSecondary
        )

        plainText(
            modifier = Modifier.weight(0.4f),
            text = stringResource(R.string.coinPrice, quoteCoinSymbol),
            style = typo.caption,
            color= color.textSecondary
        )


    }

}
