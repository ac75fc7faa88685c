package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.BotTextField
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R

/**
 * Read-only view of the investment amount; the field is always disabled and only the label follows
 * enabled.
 */
@Composable
fun InvestmentValueSection(
    modifier: Modifier,
    label: String,
    amount: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    infoType: InfoType,
) {
    // Number of allowed decimal digits, derived from the label
    val digitCount by remember(label) {
        derivedStateOf { label.substringAfter(delimiter = "(", missingDelimiterValue = "").count { it == '0' } }
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        StyledText(
            modifier = Modifier.padding(bottom = currentProDimensions.labelSpacing),
            text = stringResource(R.string.investment_value),
            fontWeight = currentTypography.sectionTitle,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
        BotTextField(
            modifier = Modifier,
            text = if (digitCount == 0) amount.split(".").get(index = 0) else truncateDecimals(
                digitCount,
                amount
            ),
            onTextChange = { onValueChange(it) },
            label = label,
            labelEnabled = enabled,
            enabled = false,
            infoType = infoType,
            regex = if (digitCount == 0) Regex(pattern = "^[0-9]*\$") else Regex(
                pattern = "^[0-9]*\\.?[0-9]{0,$digitCount}$"
            )
        )
    }
}
