/*
 * Stores the typed repeat count in the UI model and clears any repeat-count info message, so the
 * value is accepted without range checking.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel

fun CreateMartingaleViewModel.handleOnChangedRepeatCount(action: CreateMartingaleUiAction.OnChangeRepeatCount) {
   updateUiModel(currentState().uiModel?.copy(repeatCount = action.repeatCountValue, repeatCountInfoType = null))

}
