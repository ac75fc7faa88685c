/*
 * Replaces the market details in the current form model and posts it as a sticky success state,
 * leaving every other field as it was.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.core.ui.viewmodel.StickyState

fun CreateMartingaleViewModel.handleMarketDetailsChanged(action: CreateMartingaleUiAction.MarketDetailsChanged) {
    // No-op without a form model.
    currentState().uiModel?.let { uiModel ->
        updateState(
            StickyState.Success(uiModel.copy(marketDetails = action.marketDetails))
        )
    }
}
