/*
 * Lays out the investment-amount input as a number field, an optional minimum-amount note, a
 * slider and a balance row. Every value comes in as a parameter and every edit leaves through a
 * callback. The section's only own state is whether the soft keyboard is open. The field shows an
 * error only when nothing is loading and the create button is in Content state. The parsed balance
 * decides whether the slider is enabled, and the view state decides what a tap on the balance
 * does.
 */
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.slider.Bit24ProSlider
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import java.math.BigDecimal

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
    onSliderChanged: (Float) -> Unit,
    onEnteredInvestmentAmount: (String) -> Unit,
    minimumAmount: String?,
    quoteCoinSymbol: String,
    quoteCoinPersianName: String,
    type: InfoType?,
    onDepositClicked: () -> Unit,
) {
    // The slider ticks are hidden while the soft keyboard is shown
    val isKeyboardOpen by rememberUpdatedState(WindowInsets.ime.getBottom(LocalDensity.current) > 0)

    // Despite its name, this gates the field's error, not the ticks. It is true only when
    // isLoading is false and createButtonViewState is Content.
    val showSliderTicks = !isLoading && createButtonViewState is ViewState.Content

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // error is null when type is null and also when the gate above is false. For example, a
        // set type with isLoading true still gives null.
        BotNumberField(
            text = investmentAmount,
            onChange = { onEnteredInvestmentAmount(it) },
            label = R.string.investment_amount,
            suffix = quoteCoinSymbol,
            error = type.takeIf { showSliderTicks },
        )
        // The minimum the amount must reach, in the quote coin.
        if (minimumAmount != null) {
            // The resource is formatted with the amount first and the quote coin's Persian name
            // second, so its placeholders must follow that order.
            Bit24ProText(
                text = stringResource(R.string.minimumAmountWithSymbol, minimumAmount, quoteCoinPersianName),
                style = currentTypography().caption,
                color = Bit24Theme.currentColorSystem().textSecondary
            )
        }

        // enabled strips commas from balance and parses the rest. "1,250.5" becomes 1250.5 and
        // enables the slider, and "0.75" is below one and disables it. Text that does not parse
        // gives null, which is not equal to true, so it also disables the slider.
        Bit24ProSlider(
            modifier = Modifier.fillMaxWidth(),
            value = sliderPosition,
            onValueChange = onSliderChanged,
            thumbSize = currentProDimensions().sliderThumbSize.value,
            enabled = balance.replace(",", "").toBigDecimalOrNull()?.let { it >= BigDecimal.ONE } == true,
            tickEnabled = !isKeyboardOpen,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same tap calls onDepositClicked when state is Content and onBalanceClick in any
            // other state.
            Bit24ProClickableItem(
                onClick = {
                    if (state is ViewState.Content) onDepositClicked() else onBalanceClick()
                },
                content = {
                    Bit24ProText(text = "$balance $quoteCoinSymbol")
                }
            )

            // The weighted spacer takes the free width, which pushes the label and wallet icon to
            // the row's end while the balance stays at the start.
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
