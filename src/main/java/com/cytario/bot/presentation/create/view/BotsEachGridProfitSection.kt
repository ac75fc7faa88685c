/*
 * Renders the per-grid profit percentage section of the bot form: a heading row with an info
 * tooltip and title, a theme-sized spacer, then a numeric field with a percent suffix. The field
 * is controlled by the caller. It shows value and reports each edit through onValueChange, so the
 * caller must store the new text and pass it back before the edit appears. Error display comes
 * only from infoType, and this section does no validation of its own.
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
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * infoType is forwarded unchanged as the field's error. enabled reaches only the field, so the
 * heading and tooltip look the same either way.
 */
@Composable
fun EachGridProfitSection(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    infoType: InfoType?,
    enabled: Boolean,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProInfoTooltip(contentText = {
                Bit24ProText(text = R.string.bots_each_grid_profit_tooltip)
            })
            Bit24ProText(
                text = stringResource(R.string.bots_infinity_grid_each_grid_profit_percentage),
                style = currentTypography.subtitle,
            )
        }
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))
        // The percent sign goes in as a separate suffix rather than being written into value. The
        // label is a placeholder resource distinct from the heading title above.
        BotNumberField(
            text = value,
            onChange = onValueChange,
            suffix = stringResource(R.string.percent_label),
            error = infoType,
            label = R.string.each_grid_profit_range_placeholder,
            enabled = enabled,
        )
    }
}
