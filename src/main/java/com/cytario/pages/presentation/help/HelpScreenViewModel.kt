/*
 * Turns help-screen actions into state changes or one-shot events, starting from the top-level
 * initialState. Back emits a PopUp loose state with needRefresh set to false. A tab choice
 * replaces the model with one holding the chosen tab.
 */
package com.cytario.pages.presentation.help

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HelpScreenViewModel @Inject constructor() : BaseViewModel<HelpScreenUiModel, UiState<HelpScreenUiModel>, HelpScreenUiActions>(
    initialState = initialState
) {
    override fun onAction(action: HelpScreenUiActions) = when (action) {
        is HelpScreenUiActions.OnBackClicked -> { emitLooseState(LooseState.PopUp(needRefresh = false)) }
        is HelpScreenUiActions.OnTabSelected -> {
            // When no model exists yet, this passes null instead of building one, so a tab choice
            // only replaces a model that is already present.
            updateModel(if (currentState.uiModel != null) HelpScreenUiModel(selectedTab = action.tab) else null)
        }
    }
}
