/*
 * Validates the price-reduction percent applied before each further buy and stores the text with
 * an optional range error.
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

fun CreateMartingaleViewModel.handleOnEnteredPriceReductionAmount(action: CreateMartingaleUiAction.OnEnteredPriceReductionAmount) {
    var isError = false
    // An empty field skips validation, so no error is shown.
    if (action.value.isNotEmpty()) {
        val min = BigDecimal(0.1)
        val max = BigDecimal(99)
        val value = BigDecimal(ConversionUtil.parseDoubleSafe(action.value))
        // Both bounds are inclusive: "0.5" and "99" pass, while "0" or "100" set the
        // priceReductionRange error.
        if (value < min || value > max) {
            isError = true
        }
    }

    // The input is written back as typed whatever the validation result, with only the info type
    // reflecting the check.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                priceReductionForEachBuyPercent = action.value,
                priceReductionForEachBuyPercentInfoType = if (isError) InfoType.Error(UiText.StringResource(R.string.error_martingle_priceReductionRange))
                else null
            )
        )
    )
}
