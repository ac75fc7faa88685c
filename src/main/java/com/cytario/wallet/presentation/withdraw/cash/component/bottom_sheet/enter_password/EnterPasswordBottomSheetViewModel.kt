/*
 * Turns password sheet actions into state: typing stores the text and clears any error, confirming
 * either flags an empty field or returns the password as a navigation result, and closing pops the
 * sheet. The initial model has an empty password and no error, so confirming before typing yields
 * the error. Every update copies the current model, so a null model leaves the state as it is.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password

import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlin.reflect.typeOf

@HiltViewModel
class EnterPasswordBottomSheetViewModel @Inject constructor() : BaseViewModel<EnterPasswordBottomSheetUiModel,
        UiState<EnterPasswordBottomSheetUiModel>, EnterPasswordBottomSheetUiActions>(
    StickyState.Success(EnterPasswordBottomSheetUiModel(password = "", passwordFieldError = null))
) {
    override fun handleAction(action: EnterPasswordBottomSheetUiActions) {
        when (action) {
            is EnterPasswordBottomSheetUiActions.ChangePassword -> {
                // Clearing the error on each edit removes a failed-confirm warning as soon as the
                // user types again.
                updateUiModel(currentState().uiModel?.copy(password = action.password, passwordFieldError = null))
            }

            EnterPasswordBottomSheetUiActions.ConfirmPassword -> {
                val uiData = currentState().uiModel ?: return
                if (uiData.password.isEmpty()) {
                    updateUiModel(
                        currentState().uiModel?.copy(
                            passwordFieldError = InfoType.Error(UiText.StringResource(R.string.pleaseEnterPassword))
                        )
                    )
                    return
                }

                // The String type sent with the value lets the receiving screen read the result
                // under a matching type.
                setLooseState(LooseState.NavigateResultBack<String>(uiData.password, typeOf<String>()))
            }

            EnterPasswordBottomSheetUiActions.CloseSheet -> setLooseState(LooseState.PopUp(false))
        }
    }
}
