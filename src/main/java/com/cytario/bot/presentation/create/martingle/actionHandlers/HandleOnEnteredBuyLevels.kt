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
 * Validates the entered number of buy levels and writes it back into the sticky success state
 * together with an optional error.
 */
fun CreateMartingaleViewModel.handleOnEnteredBuyLevels(action: CreateMartingaleUiAction.OnEnteredBuyLevels) {
    var isError = false
    // An empty field is not an error, so clearing the input also clears the message.
    if (action.level.isNotEmpty()) {
        val min = BigDecimal(2)
        val max = BigDecimal.TEN
        val value = BigDecimal(ConversionUtil.parseDoubleSafe(action.level))
        // Both bounds are inclusive: "2" and "10" pass, while "1" or "11" set the error.
        if (value < min || value > max) {
            isError = true
        }
    }

    // The raw text is stored unchanged even when invalid, so the field keeps showing exactly what
    // was typed.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                buySteps = action.level,
                buyStepsInfoType = if (isError) InfoType.Error(UiText.StringResource(R.string.error_martingle_stepCountShouldBeBetween2and10))else null
            )
        )
    )
}
