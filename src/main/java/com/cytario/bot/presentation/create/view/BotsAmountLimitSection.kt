/*
 * Draws an amount-limit block: a header row pairing an info tooltip with the title, then a minimum
 * number field and, only when helper is non-null, a maximum field below it. Each field reports
 * edits through its own callback and shows its own error, while enabled applies to both. The
 * composable keeps no state, so the caller must pass the typed values back in.
 */
package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
fun AmountLimitSection(
    modifier: Modifier,
    title: String = stringResource(R.string.amount_limit),
    minLabel: String,
    maxLabel: String,
    infoType: InfoType?,
    onMinChange: (String) -> Unit,
    helper: String?,
    maxInfoType: InfoType? = null,
    onMaxChange: (String) -> Unit = {},
    infoRes: Int = R.string.bots_spot_grid_amount_limit_tip,
    enabled: Boolean
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tooltip shows the text behind infoRes, which defaults to the spot grid
            // amount-limit tip.
            Bit24ProInfoTooltip {
                Bit24ProText(
                    text = stringResource(infoRes),
                    style = Bit24Theme.typography.body
                )
            }
            Bit24ProText(
                text = title,
                style = Bit24Theme.typography.body
            )
        }
        // The same theme spacing separates the header from the first field and the two fields from
        // each other.
        Spacer(modifier = Modifier.height(Bit24Theme.dimensions.spacing))
        BotNumberField(
            text = maxLabel,
            onChange = onMinChange,
            suffix = minLabel,
            enabled = enabled,
            error = infoType,
            label = R.string.minimum
        )
        // A null helper drops the maximum field and its spacer, so onMaxChange and maxInfoType go
        // unused and can be left at their defaults.
        if (helper != null) {
            Spacer(modifier = Modifier.height(Bit24Theme.dimensions.spacing))

            BotNumberField(
                text = helper,
                onChange = onMaxChange,
                suffix = minLabel,
                enabled = enabled,
                error = maxInfoType,
                label = R.string.maximum
            )
        }
    }
}
