/*
 * Stores the optional entry price exactly as typed and clears its info message, with no
 * validation.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateMartingaleViewModel.handleOnEnteredEnterPrice(action: CreateMartingaleUiAction.OnEnteredEnterPrice) {

    // Any earlier message for this field is replaced by null on every edit.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                optionalEnterPrice = action.value,
                optionalEnterPriceInfoType = null
            )
        )
    )
}
