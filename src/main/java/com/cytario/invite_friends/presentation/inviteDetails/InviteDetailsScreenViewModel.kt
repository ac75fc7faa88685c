/*
 * Turns invite-details actions into new states. The ViewModel starts from initialUiState, and each
 * action either publishes a sticky success state with a new selection or emits a loose pop-up
 * state for leaving the screen.
 */
package com.cytario.invite_friends.presentation.inviteDetails

import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class InviteDetailsScreenViewModel @Inject constructor() :
    BaseViewModel<InviteDetailsScreenUiModel, UiState<InviteDetailsScreenUiModel>, InviteDetailsScreenUiActions>(
        initialUiState
    ) {

    /**
     * Selecting a tab keeps the tab list; going back leaves the sticky state as it is.
     */
    override fun handleAction(action: InviteDetailsScreenUiActions) {
        when (val actions = action) {
            is InviteDetailsScreenUiActions.SetSelectedTab -> {
                // The model is force-unwrapped and cast. This relies on the current state holding
                // an InviteDetailsScreenUiModel, as initialUiState does; a null model would throw
                // here.
                val sate = (currentState().uiModel!! as InviteDetailsScreenUiModel).run {
                    InviteDetailsScreenUiModel(
                        tabs = tabs,
                        selectedTab = actions.tab
                    )
                }
                setState(StickyState.Success(sate))
            }

            InviteDetailsScreenUiActions.GoBack -> {
                // Back is answered with a LooseState rather than a sticky one, so the selected tab
                // in the sticky state is not replaced.
                setState(LooseState.PopUp(false))
            }
        }
    }
}
