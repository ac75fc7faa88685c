/*
 * Sets the flag that shows the crypto network selector and leaves the rest of the model as it is.
 * Without a success state that holds general states it does nothing.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiModel
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.ui.viewmodel.StickyState

internal fun CreateInfinityGridViewModel.handleShowCryptoNetworkSelector() {
    val successState =
        this.uiStateFlow.value as? StickyState.Success ?: return
    val uiModel = successState.uiModel as? CreateInfinityGridBotUiModel ?: return
    val generalStates = uiModel.generalStates ?: return
    val newGeneralStates = generalStates.copy(
        isShowCryptoNetworkSelector = true
    )
    setState(
        successState.copy(
            uiModel = uiModel.copy(generalStates = newGeneralStates)
        )
    )
}
