package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.component.BotTextField
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Section for the grid count: a tooltip and title row above a text field whose value is owned by
 * the caller.
 */
@Composable
fun GridCountSection(
    modifier: Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    infoType: InfoType,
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
            Bit24ProInfoTooltip(contentRes = {
                ResourceText(stringResId = R.string.bots_grid_count_tooltip)
            })
            ResourceText(stringResId = R.string.grid_count, fontWeight = currentTypography.sectionTitle)
        }
        Spacer(Modifier.height(currentProDimensions.fieldSpacing))
        BotTextField(
            text = value,
            onTextChange = onValueChange,
            infoType = infoType,
            placeholder = R.string.bots_spot_grid_grid_count_placeholder,
            enabled = enabled,
            regex = Regex(pattern = "^\\d*$")
        )
    }
}
