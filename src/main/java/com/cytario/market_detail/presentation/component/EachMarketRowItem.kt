/*
 * Draws a two-line label and value pair stacked in a centred column. The title comes from a string
 * resource in the secondary text colour, and the value uses the primary colour. A missing value
 * falls back to "-" through orPlaceholder, and the caller's horizontalAlignment lines both texts
 * up.
 */
package com.cytario.market_detail.presentation.component

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder

@Composable
fun EachMarketRowItem(
    modifier: Modifier,
    @StringRes textResId: Int, value: String?, horizontalAlignment: Alignment.Horizontal, textResId2: String? = null
) {
    Column(
        modifier, verticalArrangement = Arrangement.Center, horizontalAlignment = horizontalAlignment
    ) {

        // A null or empty textResId2 uses the resource as it is. Any other value is passed as its
        // format argument, so a resource with one placeholder and "BTC" shows the title with "BTC"
        // filled in.
        val title = if (textResId2.isNullOrEmpty()) stringResource(textResId)
        else stringResource(textResId, textResId2)

        plainText(
            text = title,
            textStyle = currentTypography.label,
            textColor = Bit24Theme.currentColorSystem.textSecondary,
        )

        plainText(
            text = value.orPlaceholder("-"),
            textStyle = currentTypography.body,
            textColor = Bit24Theme.currentColorSystem.textPrimary
        )
    }
}
