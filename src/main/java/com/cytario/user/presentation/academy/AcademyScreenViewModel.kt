/*
 * View model that fetches a temporary token and exposes it through AcademyScreenUiModel. It starts
 * in a loading state holding the default model. On creation it requests the token for a logged-in
 * user, or otherwise switches straight to success with an empty token. A token result copies the
 * token into the model. A back click emits a one-shot pop-up event instead of changing the sticky
 * state.
 */
package com.cytario.user.presentation.academy

import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.usecase.general.GetTempTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AcademyScreenViewModel @Inject constructor(
    private val tempTokenUseCase: GetTempTokenUseCase,
    userUtil: UserUtil,
) : BaseViewModel<AcademyScreenUiModel, UiState<AcademyScreenUiModel>, AcademyScreenUiActions>(
    StickyState.Loading(AcademyScreenUiModel())
) {

    init {
        if (userUtil.isLoggedIn()) {
            sendAction(AcademyScreenUiActions.GetTempToken)
        } else {
            setState(StickyState.Success(currentModel))
        }
    }

    override fun onAction(action: AcademyScreenUiActions) {
        when (action) {
            AcademyScreenUiActions.GetTempToken -> collectFlow(
                tempTokenUseCase(),
                action = action,
            ) {
                // If the result carries no data, the token is left empty, so the url is still
                // built without a token.
                val temp = currentModel
                setState(StickyState.Success(
                    temp.copy(tempToken = (it.data as TempToken?)?.token ?: "")
                ))
            }

            AcademyScreenUiActions.OnBackClicked -> setState(LooseState.PopUp(false))
        }

    }

    /**
     * Falls back to a default model when the current state holds none.
     */
    private val currentModel: AcademyScreenUiModel get() = currentState().uiModel ?: AcademyScreenUiModel()
}
