/*
 * The view model is created already loaded, so no fetch step is needed. Each action becomes a copy
 * of the current ui model that changes one field, and that copy is passed to updateUiModel.
 */
package com.cytario.bot.presentation.list.spot_grid

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpotGridBotsListViewModel @Inject constructor() :
    BaseViewModel<SpotGridBotsListUiModel, UiState<SpotGridBotsListUiModel>, SpotGridBotsListUiAction>(
        initLoadedState = StickyState.Success(SpotGridBotsListUiModel(true, 0))
    ) {

    override fun handleAction(action: SpotGridBotsListUiAction) {
        when (action) {
            is SpotGridBotsListUiAction.ChangeActiveSpotGridBotsTab ->
                if (currentState().uiModel?.showActiveBotsList != action.showActiveBots) {
                    val uiModel = currentState().uiModel
                    updateUiModel(uiModel?.copy(showActiveBotsList = action.showActiveBots))
                }

            is SpotGridBotsListUiAction.ChangeActiveBotsCount ->
                updateUiModel(currentState().uiModel?.copy(activeBotsCount = action.activeBotsCount))
        }
    }
}
