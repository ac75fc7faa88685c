/*
 * Restores the screen to its initial success state but keeps the market information already
 * loaded, then dispatches CheckUserLoggedIn. It does nothing when no market information is
 * present.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.launch

internal fun CreateInfinityGridViewModel.handleResetToInitState(
    initState: StickyState.Success<CreateInfinityGridBotUiModel>
) {
    val uiModel = this.currentState.uiModel
    val marketInformation = uiModel?.marketInformation ?: return


    this.viewModelScope.launch {
        // The value named newGeneralStates is the whole initial ui model with the current market
        // information put in. It is null when initState holds no model.
        val newGeneralStates = initState.uiModel?.copy(
            marketInformation = marketInformation
        )
       val state= StickyState.Success(newGeneralStates)
        setState(state)

        // This is dispatched only after the restored state is set.
        dispatch(CreateInfinityGridBotUiAction.CheckUserLoggedIn(null))
    }
}
