/*
 * Shows a centered column with a title resource above a single-line price. The price string is
 * chosen by `isToman`: `priceInToman` when true, otherwise `priceInDollarWithSpace`, with `amount`
 * inserted unchanged.
 */
package com.cytario.price.presentation.coin.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun PriceInfoBox(modifier: Modifier = Modifier, titleRes: Int, amount: String, isToman: Boolean) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        plainText(
            text = stringResource(titleRes),
            color = Bit24Theme.colors.gray2Mode,
            style = currentTypography.label
        )
        // `TextDirection.Content` sets direction from the formatted price text itself. `maxLines =
        // 1` with ellipsis keeps a long amount from wrapping below the title.
        plainText(
            text = if (isToman) stringResource(R.string.priceInToman, amount) else stringResource(
                R.string.priceInDollarWithSpace, amount
            ),
            style = currentTypography.body.copy(textDirection = TextDirection.Content),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
