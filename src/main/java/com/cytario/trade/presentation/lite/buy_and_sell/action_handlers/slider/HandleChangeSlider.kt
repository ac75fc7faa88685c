/*
 * Turns a slider percentage into an order amount for the buy-and-sell screen. The handler takes
 * that percentage of the loaded asset's available balance, truncates it to the selected coin's
 * decimal places and writes it into the UI model together with error and button flags. A positive
 * amount is then passed to the quote or base debouncer, depending on whether the screen is buying.
 * A zero percentage or zero balance clears both amounts and sets the slider to zero.
 */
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
    quoteCoinDebouncer: Debouncer<String>,
    baseCoinDebouncer: Debouncer<String>
) {
    // The flags below come from this snapshot, while each setUiModel call copies the state as read
    // again at that moment.
    val currentState = currentState().uiModel ?: return

    val side = currentState.side
    val isLoggedIn = currentState.isLoggedIn
    val baseAmountError = currentState.baseAmountError
    val quoteAmountError = currentState.quoteAmountError
    val assetDetails = currentState.assetDetails

    val percentage = action.value
    val textSwitcherSideLeft = TextSwitcherSide.Left
    val valueContent = ViewState.Content

    // Any non-zero value, negative included, takes the first branch; only exactly 0.0f takes the
    // reset branch.
    when {
        // Handle percentage changes
        percentage != 0.0f -> {
            // observeUserLoggedIn sets assetDetails to null on every login emission, so this
            // balance follows the most recently loaded details.
            val balance = assetDetails?.asset?.availableValue
            var balanceBigDecimal = ConversionUtil.parseBigDecimal(balance, 7, false)

            // signum() is used rather than equals, so 0 and 0.0000000 both count as a zero balance
            // despite their different scales.
            if (balanceBigDecimal.signum() == 0) {
                // A zero balance resets the inputs the same way as a zero percentage
                setUiModel(
                    currentState().uiModel?.copy(
                        quoteAmount = "",
                        baseAmount = "",
                        baseAmountError = if (side == textSwitcherSideLeft && (currentState.hasBaseError() || currentState.hasQuoteError())) baseAmountError else null,
                        quoteAmountError = if (currentState.isBuy() && (currentState.hasBaseError() || currentState.hasQuoteError())) quoteAmountError else null,
                        buttonState = if (isLoggedIn && ((currentState.hasBaseError() || currentState.hasQuoteError()) || currentState.isLoading)) {
                            ViewState.Disabled
                        } else {
                            valueContent
                        },
                        sliderValue = 0.0f
                    )
                )
                return
            }

            // Example: balance 200, percentage 25 and two decimal places give 200 × 25 / 100 =
            // 50.00, and 12.3456 would become 12.34 because RoundingMode.DOWN truncates. Dividing
            // by 100 always terminates, so the plain divide cannot throw.
            val newAmount = balanceBigDecimal.multiply(BigDecimal(percentage.toDouble()))
                .divide(BigDecimal(100))
                .setScale(
                    if (currentState.isBuy()) {
                        // Buying scales to the quote coin's decimal places, selling to the base
                        // coin's.
                        ConversionUtil.parseIntSafe(currentState.selectedQuoteCoin?.decimalPlace)
                    } else {
                        ConversionUtil.parseIntSafe(currentState.selectedBaseCoin?.decimalPlace)
                    },
                    RoundingMode.DOWN
                )

            // Only the field being typed into receives the amount: quoteAmount when the OTC coin is
            // used, and baseAmount on the left side; the other field keeps its value.
            setUiModel(
                currentState().uiModel?.copy(
                    quoteAmount = if (currentState.isBuy()) {
                        // When truncation leaves zero, for example 0.001 at two places, the field
                        // is left empty instead of showing 0.00.
                        if (newAmount.isGreaterThan(BigDecimal.ZERO)) newAmount.toPlainString()
                        else ""
                    } else {
                        currentState.quoteAmount
                    },
                    baseAmount = if (side == textSwitcherSideLeft) {
                        if (newAmount.isGreaterThan(BigDecimal.ZERO)) newAmount.toPlainString()
                        else ""
                    } else {
                        currentState.baseAmount
                    },
                    baseAmountError = if (side == textSwitcherSideLeft && (currentState.hasBaseError() || currentState.hasQuoteError())) baseAmountError else null,
                    quoteAmountError = if (currentState.isBuy() && (currentState.hasBaseError() || currentState.hasQuoteError())) quoteAmountError else null,
                    buttonState = if ((currentState.hasBaseError() || currentState.hasQuoteError()) || currentState.isLoading) {
                        // Any base or quote error, or a load in progress, disables the button
                        // here, whether or not the user is logged in.
                        ViewState.Disabled
                    } else {
                        // Otherwise a positive amount for a logged-in user also gives Disabled; a
                        // zero amount or a logged-out user gives Content.
                        if (newAmount.isGreaterThan(BigDecimal.ZERO) && isLoggedIn) ViewState.Disabled
                        else valueContent
                    },
                    sliderValue = percentage
                )
            )

            // Only positive amounts are submitted, and only after the UI model already shows them;
            // buying feeds the quote debouncer, selling the base one.
            val coinValue = newAmount.toPlainString()
            if (newAmount.isGreaterThan(BigDecimal.ZERO)) {
                if (currentState.isBuy()) {
                    quoteCoinDebouncer.submit(coinValue)
                } else {
                    baseCoinDebouncer.submit(coinValue)
                }
            }
        }
        else -> {
            // This is the same reset as the zero-balance case. Both amounts are cleared. The base
            // error is kept only on the left side, and the quote error only when buying, each only
            // while some error exists. The button is disabled only for a logged-in user with an
            // error or a load in progress.
            setUiModel(
                currentState().uiModel?.copy(
                    quoteAmount = "",
                    baseAmount = "",
                    baseAmountError = if (side == textSwitcherSideLeft && (currentState.hasBaseError() || currentState.hasQuoteError())) baseAmountError else null,
                    quoteAmountError = if (currentState.isBuy() && (currentState.hasBaseError() || currentState.hasQuoteError())) quoteAmountError else null,
                    buttonState = if (isLoggedIn && ((currentState.hasBaseError() || currentState.hasQuoteError()) || currentState.isLoading)) {
                        ViewState.Disabled
                    } else {
                        valueContent
                    },
                    sliderValue = 0.0f
                )
            )
        }
    }
}
