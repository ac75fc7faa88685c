/*
 * Wraps one of five no-argument operations, chosen by kind, as a function value: kinds 0 and 1 set
 * the logout button to loading or content, 2 resets attemptCount and stops the timer, 3 tracks the
 * logout analytics event, and any other kind sends LogoutClicked to an action function.
 */
package com.cytario.security.presentation.pages.pin_code_dialog

import com.cytario.analytics.domain.model.WebEngageAction
import com.cytario.core.ui.component.ViewState

/**
 * Runs the action selected by [kind] on [target].
 */
class PinCodeDialogCallback(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    /**
     * Kinds 0 and 1 return null, the rest return Unit.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // target must match kind, a view model for 0 to 3 and an action function otherwise, or
            // the cast throws ClassCastException.
            val vm = target as PinCodeDialogViewModel
            vm.setModel(vm.currentModel().copy(logoutBtnState = ViewState.Loading))
            null
        }
        1 -> {
            val vm = target as PinCodeDialogViewModel
            vm.setModel(vm.currentModel().copy(logoutBtnState = ViewState.Content))
            null
        }
        2 -> {
            val vm = target as PinCodeDialogViewModel
            vm.attemptCount = 0
            val model = vm.currentModel()
            vm.setModel(
                model.copy(timerViewState = model.timerViewState.copy(timerText = null, timerStopped = true))
            )
            Unit
        }
        3 -> {
            val vm = target as PinCodeDialogViewModel
            vm.analyticsTracker.track(WebEngageAction.LogoutUser)
            Unit
        }
        else -> {
            val vmAction = target as (PinCodeDialogAction) -> Unit
            vmAction(PinCodeDialogAction.LogoutClicked)
            Unit
        }
    }
}
