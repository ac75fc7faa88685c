/*
 * Supplies either a new sheet state or a side effect, depending on kind. Kinds 0 and 1 take the
 * view model's current state and set the email field and timer to content or to loading. The other
 * timer fields come from the stored model. Any other kind treats target as an action callback and
 * requests a code when the timer allows it.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction

class AddEmailStateProvider(val target: Any, val model: AddEmailBottomSheetUiModel, val kind: Int) :
    Function0<Any?> {

    /**
     * This constructor stores the callback as target with kind 2, which leads to the callback
     * branch.
     */
    constructor(model: AddEmailBottomSheetUiModel, onAction: (UiAction) -> Unit) : this(onAction, model, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val currentModel = (target as AddEmailBottomSheetViewModel).uiState().currentValue()
                return StickyState.Success(
                    currentModel?.copy(
                        emailTextFieldViewState = ViewState.Content,
                        timerViewState = model.timerViewState.copy(timerState = ViewState.Content)
                    )
                )
            }
            1 -> {
                // Switching to loading also clears any email error message.
                val currentModel = (target as AddEmailBottomSheetViewModel).uiState().currentValue()
                return StickyState.Success(
                    currentModel?.copy(
                        emailInfoType = null,
                        emailTextFieldViewState = ViewState.Loading,
                        timerViewState = model.timerViewState.copy(timerState = ViewState.Loading)
                    )
                )
            }
            else -> {

            }
        }
        // This is reached only for kinds other than 0 and 1, and here target must be a function
        // that takes a UiAction.
        val onRequestOtp = target as Function1<UiAction?, Unit>
        model.let {
            // The timer must be stopped or have isTwoFaScreen set, must not be loading, and must
            // have no text. For example, stopped, Content and a null timerText sends the request,
            // while any timerText blocks it.
            if ((it.timerViewState.timerStopped || it.timerViewState.isTwoFaScreen)
                && it.timerViewState.timerState != ViewState.Loading
                && it.timerViewState.timerText == null
            ) {
                onRequestOtp.invoke(AddEmailBottomSheetUiActions.OnRequestOTPClicked)
            }
        }
        return Unit
    }
}
