package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.ConversionUtil

import ir.myter.bit24.R

import java.math.BigDecimal

/**
 * Validates the buy ratio applied at each step and stores the text with an optional range error in
 * the success state.
 */
fun CreateMartingaleViewModel.handleOnEnteredBuyRatio(action: CreateMartingaleUiAction.OnEnteredBuyRatio) {
    var isError = false
    // Empty input skips validation and leaves the info type null.
    if (action.value.isNotEmpty()) {
        val min = BigDecimal(1)
        val max = BigDecimal(2)
        val value = BigDecimal(ConversionUtil.parseDoubleSafe(action.value))
        // Inclusive range of 1 to 2: "1.5" passes, while "0.9" or "2.1" produce the BuyRatioRange
        // error.
        if (value < min || value > max) {
            isError = true
        }
    }

    // The text is saved as typed whether or not it is valid.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                eachStepBuyRatio = action.value,
                eachStepBuyRatioInfoType = if (isError) InfoType.Error(UiText.StringResource(R.string.error_martingle_BuyRatioRange))else null
            )
        )
    )
}
