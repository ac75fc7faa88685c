package com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.slider

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.component.ViewState
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.Debouncer
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import java.math.BigDecimal
import java.math.RoundingMode

internal fun BuyAndSellScreenViewModel.handleChangeSlider(
    action: BuyAndSellScreenUiActions.ChangeSliderAmount,
    quoteCoinDebouncer: Debouncer,
    baseCoinDebouncer: Debouncer
) {
    // Without a current state there is nothing to copy, so the action is dropped.
    val currentState = uiState.value ?: return

    val side = currentState.side
    val isLoggedIn = currentState.isLoggedIn
    val amountError = currentState.amountError
    val balanceError = currentState.balanceError
    val assetDetails = currentState.assetDetails

    val percentage = action.value
    val textSwitcherSideLeft = TextSwitcherSide.Left
    val valueContent = ViewState.Content

    when {
        // Handle percentage changes
        percentage != 0.0f -> {
            val balance = assetDetails?.asset?.availableValue
            // balanceBigDecimal holds the available balance of the selected asset; a missing asset
            // goes through parseBigDecimal like any other value.
            var balanceBigDecimal = ConversionUtil.parseBigDecimal(balance, 7, false)

            // == on BigDecimal calls equals, which also compares scale, so this branch matches
            // only a zero that equals BigDecimal.ZERO.
            if (balanceBigDecimal == BigDecimal.ZERO) {
                // A zero balance resets the inputs the same way as a zero percentage
                setState(
                    uiState.value?.copy(
                        quoteText = "",
                        baseText = "",
                        amountError = if (side == textSwitcherSideLeft && currentState.isError()) amountError else null,
                        balanceError = if (currentState.usesOtcCoin() && currentState.isError()) balanceError else null,
                        buyValue = if (isLoggedIn && (currentState.isError() || currentState.isLoading())) {
                            ViewState.Disabled
                        } else {
                            valueContent
                        },
                        sliderPercentageValue = 0.0f
                    )
                )
                return
            }

            // The amount is balance × percentage / 100, cut down (never rounded up) to the coin's
            // decimal places, so it can't exceed the balance. For example, a balance of 2.5 at 40%
            // with 2 decimals gives 1.00.
            val newAmount = balanceBigDecimal.multiply(BigDecimal(percentage.toDouble()))
                .divide(BigDecimal(100))
                .setScale(
                    if (currentState.usesOtcCoin()) {
                        ConversionUtil.parseIntSafe(currentState.otcCoin?.decimalPlace)
                    } else {
                        ConversionUtil.parseIntSafe(currentState.baseCoin?.decimalPlace)
                    },
                    RoundingMode.DOWN
                )

            // Only the field being typed into receives the amount: quoteText when the OTC coin is
            // used, and baseText on the left side; the other field keeps its value.
            setState(
                uiState.value?.copy(
                    quoteText = if (currentState.usesOtcCoin()) {
                        if (newAmount.isGreaterThan(BigDecimal.ZERO)) newAmount.toPlainString()
                        else ""
                    } else {
                        currentState.quoteText
                    },
                    baseText = if (side == textSwitcherSideLeft) {
                        if (newAmount.isGreaterThan(BigDecimal.ZERO)) newAmount.toPlainString()
                        else ""
                    } else {
                        currentState.baseText
                    },
                    amountError = if (side == textSwitcherSideLeft && currentState.isError()) amountError else null,
                    balanceError = if (currentState.usesOtcCoin() && currentState.isError()) balanceError else null,
                    buyValue = if (currentState.isError() || currentState.isLoading()) {
                        ViewState.Disabled
                    } else {
                        if (newAmount.isGreaterThan(BigDecimal.ZERO) && isLoggedIn) ViewState.Disabled
                        else valueContent
                    },
                    sliderPercentageValue = percentage
                )
            )

            // The debounced value is submitted only for a positive amount, so a slider move that
            // rounds down to zero leaves the counterpart field untouched.
            val coinValue = newAmount.toPlainString()
            if (newAmount.isGreaterThan(BigDecimal.ZERO)) {
                if (currentState.usesOtcCoin()) {
                    quoteCoinDebouncer.submit(coinValue)
                } else {
                    baseCoinDebouncer.submit(coinValue)
                }
            }
        }
        else -> {
            // A zero percentage clears both inputs and keeps an error only when it still applies
            // to the current side or coin.
            setState(
                uiState.value?.copy(
                    quoteText = "",
                    baseText = "",
                    amountError = if (side == textSwitcherSideLeft && currentState.isError()) amountError else null,
                    balanceError = if (currentState.usesOtcCoin() && currentState.isError()) balanceError else null,
                    buyValue = if (isLoggedIn && (currentState.isError() || currentState.isLoading())) {
                        ViewState.Disabled
                    } else {
                        valueContent
                    },
                    sliderPercentageValue = 0.0f
                )
            )
        }
    }
}
