/*
 * Holds the list screen's tab choice and active bot count, starting on the active tab with a count
 * of zero. Each action reads the current model, copies it with one field replaced, and pushes the
 * copy through updateUiModel, so the other field carries over unchanged.
 */
package com.cytario.bot.presentation.list.martingale

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MartingaleBotsListViewModel @Inject constructor() :
    BaseViewModel<MartingaleBotsListUiModel, UiState<MartingaleBotsListUiModel>, MartingaleBotsListUiAction>(
        initialUiState = StickyState.Success(
            MartingaleBotsListUiModel(
                showActiveBotsList = true,
                activeBotsCount = 0
            )
        )
    ) {
    override fun handleAction(action: MartingaleBotsListUiAction) {
        when (action) {
            is MartingaleBotsListUiAction.ChangeActiveBotsCount -> {
                val prvUiState = currentUiState().uiModel
                updateUiModel(
                    uiModel = prvUiState?.let {
                        it.copy(
                            showActiveBotsList = it.showActiveBotsList,
                            activeBotsCount = action.activeBotsCount
                        )
                    }
                )
            }

            is MartingaleBotsListUiAction.ChangeActiveMartingaleBotsTab -> {
                val prvUiState = currentUiState().uiModel
                updateUiModel(
                    uiModel = prvUiState?.let {
                        // Only the tab flag changes here; a count of 5 set earlier stays 5.
                        it.copy(
                            showActiveBotsList = action.showActiveBots,
                            activeBotsCount = it.activeBotsCount
                        )
                    }
                )
            }
        }
    }
}
