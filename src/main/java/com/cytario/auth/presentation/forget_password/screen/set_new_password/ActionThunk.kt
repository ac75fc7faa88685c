package com.cytario.auth.presentation.forget_password.screen.set_new_password

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState

/*
 * No-argument callbacks of the set-new-password screen, selected by id:
 *     0 - sends OnBackClicked to the view model
 *     1 - builds the state with the support button loading
 *     else - passes SetNewPassword to the action callback
 */
class ActionThunk(
    private val target: Any,
    private val id: Int
) : () -> Any {

    /**
     * Every branch returns Unit except id 1, whose result is the state value itself.
     */
    override operator fun invoke(): Any {
        when (id) {
            0 -> {
                (target as ForgetPasswordSetNewPasswordScreenViewModel)
                    .sendAction(ForgetPasswordSetNewPasswordScreenUiActions.OnBackClicked)
            }

            1 -> {
                val uiModel = (target as ForgetPasswordSetNewPasswordScreenViewModel).uiState.value.uiModel
                // Reads the model at invocation time, so the copy reflects the latest input rather
                // than the state at creation.
                return StickyState.Success((uiModel as ForgetPasswordSetNewPasswordScreenUiModel).copy(supportButtonState = ViewState.Loading))
            }

            else -> {
                // For any id other than 0 or 1 the target must be an action callback; any other
                // type fails at the cast.
                @Suppress("UNCHECKED_CAST")
                (target as (ForgetPasswordSetNewPasswordScreenUiActions) -> Unit)
                    .invoke(ForgetPasswordSetNewPasswordScreenUiActions.SetNewPassword)
            }
        }
        return Unit
    }
}
