/*
 * Renders the grid-count section of the bot form: a heading row with an info tooltip and title, a
 * theme-sized spacer, and a numeric field bound to the caller's value string. Edits leave through
 * onValueChange and show only after the caller passes the new string back in. infoType drives the
 * field's error display, and enabled affects only the field.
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
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun GridCountSection(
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
            Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProInfoTooltip(contentText = {
                Bit24ProText(text = R.string.bots_grid_count_tooltip)
            })
            Bit24ProText(text = R.string.grid_count, style = currentTypography.subtitle)
        }
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))
        // Unlike the per-grid profit section, no suffix is passed here, so the count appears
        // without a unit. The value stays a raw String, and this section never parses it into a
        // number.
        BotNumberField(
            text = value,
            onChange = onValueChange,
            error = infoType,
            label = R.string.bots_spot_grid_grid_count_placeholder,
            enabled = enabled,
        )
    }
}
