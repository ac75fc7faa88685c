/*
 * Stores the optional stop-loss value exactly as typed and clears its info message, without any
 * validation.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateMartingaleViewModel.handleOnEnteredStopLoss(action: CreateMartingaleUiAction.OnEnteredStopLoss)
{
    // Each edit resets the stop-loss info type to null.
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                optionalStopLoss = action.value,
                optionalStopLossInfoType = null
            )
        )
    )
}
