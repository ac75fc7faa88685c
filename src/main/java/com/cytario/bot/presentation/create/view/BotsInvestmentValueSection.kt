/*
 * Renders the investment amount as a section title plus a numeric field whose shown precision
 * depends on the suffix label. The count of '0' characters after the first '(' in label sets how
 * many decimals are kept. amount is cut to that many digits before display, and the label is also
 * shown as the field's suffix.
 */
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
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R

@Composable
fun InvestmentValueSection(
    modifier: Modifier,
    label: String,
    amount: String,
    enabled: Boolean,
    onValueChange: (String) -> Unit,
    infoType: InfoType?,
) {
    // Number of allowed decimal digits, derived from the label
    val digitCount by remember(label) {
        // For label "USDT (0.00)", the text after "(" is "0.00)", which holds three '0'
        // characters, so digitCount is 3. A label without "(" leaves an empty remainder and gives
        // 0. Keying remember on label recomputes this whenever the label changes.
        derivedStateOf { label.substringAfter(delimiter = "(", missingDelimiterValue = "").count { it == '0' } }
    }
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProText(
            modifier = Modifier.padding(bottom = currentProDimensions.labelSpacing),
            text = stringResource(R.string.investment_value),
            style = currentTypography.sectionTitle,
            color = if (enabled) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textDisabled,
        )
        BotNumberField(
            modifier = Modifier,
            text = if (digitCount == 0) amount.split(".").get(index = 0) else amount.truncateDecimals(digitCount),
            onChange = { onValueChange(it) },
            label = R.string.investment_value,
            suffix = label,
            enabled = false,
            error = infoType,
        )
    }
}
