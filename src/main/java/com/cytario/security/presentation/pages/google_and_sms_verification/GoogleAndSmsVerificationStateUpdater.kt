/*
 * Holds the no-argument callbacks of the page, selected by caseId and run around requests. Most
 * cases put actionType into Loading. Cases 0, 3 and 6 change only the nested timerState. Case 8
 * shows a sticky error that retries by reloading settings. The default case restores Content and
 * pops the page.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import ir.myter.bit24.R

/** Seperated lambdas from [GoogleAndSmsVerificationVM]. */
internal class GoogleAndSmsVerificationStateUpdater(
    private val caseId: Int,
    private val viewModel: GoogleAndSmsVerificationVM,
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Sets the timer's own loading state, separate from actionType; case 3 returns it to
            // Content.
            0 -> { viewModel.currentModel.let { viewModel.updateModel(it.copy(timerState = it.timerState.copy(timerState = ViewState.Loading))) } }
            1 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            2 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            3 -> { viewModel.currentModel.let { viewModel.updateModel(it.copy(timerState = it.timerState.copy(timerState = ViewState.Content))) } }
            4 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            5 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            // Clears the shown text and marks the timer stopped; result handler case 12 clears
            // timerStopped again when a new code arrives.
            6 -> { viewModel.currentModel.let { viewModel.updateModel(it.copy(timerState = it.timerState.copy(timerText = null, timerStopped = true))) } }
            7 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            // The current model goes with the error as uiModel, and the retry dispatches
            // GetTwoFaSettingsAndPop.
            8 -> { viewModel.emitState(StickyState.Error(uiModel = viewModel.currentModel, message = R.string.unknownError.toString(), retryAction = GoogleAndSmsVerificationAction.GetTwoFaSettingsAndPop)) }
            9 -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Loading)) }
            else -> { viewModel.updateModel(viewModel.currentModel.copy(actionType = ViewState.Content)); viewModel.emitState(LooseState.PopUp(needRefresh = false)) }
        }
    }
}
