package com.cytario.bot.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.Text
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.parseBigDecimal
import com.cytario.util.common.ext.truncateDecimals
import ir.myter.bit24.R
import java.math.BigDecimal
import kotlin.text.Regex

@Composable
fun InvestmentAmountSection(
    modifier: Modifier,
    investmentAmount: String,
    balance: String,
    state: ViewState,
    onBalanceClick: () -> Unit,
    isLoading: Boolean,
    createButtonViewState: ViewState,
    sliderPosition: Float,
    onSliderChanged: (Int) -> Unit,
    onEnteredInvestmentAmount: (String) -> Unit,
    minimumAmount: String?,
    quoteCoinSymbol: String,
    quoteCoinPersianName: String,
    type: InfoType,
    onDepositClicked: () -> Unit,
) {
   // The decimal count is recomputed only when quoteCoinSymbol changes, and it drives both the
   // input filter and how the balance is truncated.
   val decimal by remember(quoteCoinSymbol) {
        derivedStateOf {
            quoteCoinSymbol.decimal()
        }
    }

    // The slider ticks are hidden while the soft keyboard is shown
    val isKeyboardOpen by rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)

    // This is true only while nothing is loading and the create button is in its Content state.
    // Errors are shown on the field only then.
    val showSliderTicks = !isLoading && createButtonViewState is ViewState.Content

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        BotTextField(
            value = investmentAmount,
            onValueChange = { onEnteredInvestmentAmount(it) },
            label = quoteCoinSymbol,
            suffix = if (minimumAmount != null) R.string.minimumAmountWithSymbol else R.string.empty,
            isLoading = isLoading,
            showError = showSliderTicks,
            infoType = type,
            suffixArgs = if (minimumAmount != null) arrayOf(minimumAmount, quoteCoinPersianName) else arrayOf(),
            filter = if (decimal == 0) {
                // With zero decimals only digits pass, and an empty string also matches.
                // Otherwise, with decimal = 2, "12.34" and "12." pass but "12.345" is rejected.
                Regex("^[0-9]*$")
            } else {
                ("^[0-9]*\\.?[0-9]{0,$decimal}$").toRegex()
            },
            tooltipId = R.string.investment_amount
        )

        // The slider is disabled when the balance, cut to its whole part, equals zero. So a
        // balance of "0.75" also disables it.
        Bit24ProSlider(
            modifier = Modifier.fillMaxWidth(),
            value = sliderPosition,
            onValueChange = onSliderChanged,
            thumbSize = currentProDimensions().sliderThumbSize,
            enabled = !BigDecimal.ZERO.equals(
                balance
                    .truncateDecimals(0)
                    .parseBigDecimal(7, false)
            ),
            showTicks = !isKeyboardOpen,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When state is Content the tap opens deposit; in every other state it calls
            // onBalanceClick instead.
            Bit24ProClickableItem(
                onClick = {
                    if (state is ViewState.Content) onDepositClicked() else onBalanceClick()
                },
                content = {
                    Text(text = "${balance.truncateDecimals(decimal)} $quoteCoinSymbol")
                }
            )

            Spacer(modifier = Modifier.weight(1f))

            Bit24ProText(
                text = R.string.availableWithColon,
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )

            Spacer(modifier = Modifier.width(currentProDimensions().spaceXSmall))

            Bit24ProIcon(
                modifier = Modifier.size(currentProDimensions().iconSizeSmall),
                iconRes = R.drawable.wallet_gray,
                tint = Bit24Theme.currentColorSystem().iconSecondary
            )
        }
    }
}
