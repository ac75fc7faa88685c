/*
 * Keeps the bots list state. It starts as a success with the active tab shown and a count of zero,
 * and handles each action by copying the current model with one field changed.
 */
package com.cytario.bot.presentation.list.infinity_grid

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class InfinityGridBotsListViewModel @Inject constructor() :
    BaseViewModel<InfinityBotsListUiModel, UiState<InfinityBotsListUiModel>, InfinityGridBotsListUiAction>(
        StickyState.Success(InfinityBotsListUiModel(true, 0))
    ) {

    override fun handleAction(action: InfinityGridBotsListUiAction) {
        when (action) {
            is InfinityGridBotsListUiAction.ChangeActiveInfinityGridBotsTab -> {
                // Only the tab flag changes; copy keeps the stored count as it was.
                updateModel(
                    currentState().uiModel?.copy(showActiveBotsList = action.showActiveBots)
                )
            }

            is InfinityGridBotsListUiAction.ChangeActiveBotsCount -> {
                updateModel(
                    currentState().uiModel?.copy(activeBotsCount = action.activeBotsCount)
                )
            }
        }
    }
}
