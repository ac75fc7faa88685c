/*
 * Drives the successful-authorization screen, which starts in a sticky success state holding a
 * default UI model and answers its one user action by setting a navigation state.
 */
package com.cytario.authorization.presentation.successful_authorization

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SuccessfulAuthorizationScreenViewModel @Inject constructor() : BaseViewModel<SuccessfulAuthorizationScreenUiModel, UiState<SuccessfulAuthorizationScreenUiModel>, SuccessfulAuthorizationScreenUiActions>(
    initialState = StickyState.Success(SuccessfulAuthorizationScreenUiModel())
) {
    override fun handleAction(action: SuccessfulAuthorizationScreenUiActions) {
        when (action) {
            SuccessfulAuthorizationScreenUiActions.BackToHome -> {
                // HomeNav is both the destination and the popUpTo target with inclusive set, and
                // it is emitted as a loose state rather than a sticky one.
                setState(LooseState.Navigation(route = NavRoutes.HomeNav, popUpTo = NavRoutes.HomeNav, inclusive = true))
            }
        }
    }
}
