/*
 * Validates the profit threshold percent and stores it in the success state with an optional range
 * error.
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

fun CreateMartingaleViewModel.handleOnEnteredProfitPercent(action: CreateMartingaleUiAction.OnEnteredProfitPercent) {
    var isError = false
    // Empty input is treated as not yet entered, and no message is set.
    if (action.value.isNotEmpty()) {
        val min = BigDecimal(0.1)
        val max = BigDecimal(10000)
        val value = BigDecimal(ConversionUtil.parseDoubleSafe(action.value))
        // The accepted range runs from 0.1 up to 10000 inclusive: "50" passes, while "0" or
        // "20000" set the profitThresholdPercentRange error.
        if (value < min || value > max) {
            isError = true
        }
    }

    // The text is stored as typed even when it falls outside the range.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                profitThresholdPercentage = action.value,
                profitThresholdPercentageInfoType = if (isError) InfoType.Error(UiText.StringResource(R.string.error_martingle_profitThresholdPercentRange))
                else null
            )
        )
    )
}
