/*
 * Updates the verification view model's button state according to a mode number when invoked.
 * Modes 0 through 5 set the current model to Loading and return null. Any other mode restores
 * Content, sends LooseState.PopUp(false) and returns Unit.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState

class VerifyGoogleTwoFaStateAction(
    private val viewModel: VerifyGoogleTwoFaVM,
    private val mode: Int,
) : Function0<Unit?> {
    override fun invoke(): Unit? {
        return when (mode) {
            // The null or Unit result tells the caller which branch ran: for example, mode 3
            // yields null, while mode 6 or -1 yields Unit.
            0, 1, 2, 3, 4, 5 -> {
                viewModel.updateModel(
                    viewModel.getCurrentModel().copy(buttonState = ViewState.Loading)
                )
                null
            }

            else -> {
                viewModel.updateModel(viewModel.getCurrentModel().copy(buttonState = ViewState.Content))
                viewModel.sendLooseState(LooseState.PopUp(false))
                Unit
            }
        }
    }
}
