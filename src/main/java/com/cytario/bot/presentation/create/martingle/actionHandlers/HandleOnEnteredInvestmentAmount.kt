/*
 * Validates the investment amount against the user's balance and the market minimum, and derives
 * the slider position from it. Parsing, error selection and slider percent are all computed from
 * the current UI model before a single setState writes the amount, the error and the slider value
 * together.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil

import ir.myter.bit24.R

import java.math.BigDecimal

fun CreateMartingaleViewModel.handleOnEnteredInvestmentAmount(action: CreateMartingaleUiAction.OnChangeInvestmentAmount) {
    val entered = ConversionUtil.parseBigDecimal(action.value)
    // The balance is stored as text in the UI model, so it is parsed here and is null when no
    // balance is present.
    val balance = currentState().uiModel?.userBalance?.let { ConversionUtil.parseBigDecimal(it) }
    val minInvestment = ConversionUtil.parseBigDecimal(currentState().uiModel?.minInvestmentAmount)
    // Share of the available balance, capped at 100%
    val invPercent = if (balance == null || balance.signum() == 0)
         // A missing or zero balance sets the slider to 0, which also avoids dividing by zero.
         0f
        else {
        // Example: entering 50 with a balance of 200 gives 50 / 200 * 100 = 25.
        val percent = entered.toFloat() / balance.toFloat() * 100
        // Only the upper end is capped: entering 300 against 200 gives 150, which is stored as
        // 100.
        if (percent > 100) 100f else percent
        }



    // Empty input produces no error message.
    val errorType = if (action.value.isNotEmpty()) {
        when {
            // The balance check comes first, so an amount that is both above the balance and below
            // the minimum shows the balance error. A missing balance counts as zero here.
            entered > (balance ?: BigDecimal.ZERO)
             -> {
                val msg = UiText.StringResource(
                    R.string.bots_max_investment_amount_error,
                    (balance ?: BigDecimal.ZERO).toPlainString()
                )
                InfoType.Error(msg)
            }

            // This check is reached only when the amount fits within the balance.
            entered < minInvestment
             -> {
                // The message is built from the minimum amount and the quote coin symbol of the
                // selected market.
                val msg = UiText.StringResource(
                    R.string.min_investment_error,
                    minInvestment.toPlainString(),
                    currentState().uiModel?.marketDetails?.market?.quoteCoin?.symbol
                )
                InfoType.Error(msg)
            }

            else -> null
        }
    }else null

    // The slider follows the typed amount through invPercent.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                investmentAmount = action.value,
                investmentAmountInfoType = errorType,
                sliderValue = invPercent
            )
        )
    )


}
