/*
 * Checks the referral code with a one-second debounce: the pending check stored in the view
 * model's job is cancelled, and a non-empty code starts a coroutine that waits, then collects the
 * verification flow without showing loading. Success records whether the code is valid and clears
 * the message; an error shows its message and resets validity to unknown.
 */
package com.cytario.auth.presentation.register.screen.set_password.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiModel
import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenViewModel
import com.cytario.services.sso.users.domain.usecase.register.VerifyReferralCodeUseCase
import com.cytario.services.sso.users.domain.entity.ValidationResult
import com.cytario.core.domain.messageText
import com.cytario.core.ui.component.InfoType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal fun handleCheckReferralCode(
    model: RegisterSetPasswordScreenViewModel,
    action: RegisterSetPasswordScreenUiActions,
    verifyReferralCodeUseCase: VerifyReferralCodeUseCase,
    state: RegisterSetPasswordScreenUiModel,
) {
    // Cancel any previous referral check
    model.job?.cancel()
    // debounce interval: the api is only called once the code stays unchanged for a second
    if (state.referralCode.isNotEmpty()) {
        // The job is stored on the view model so the next call can cancel this one while it waits
        // or runs.
        model.job = model.viewModelScope.launch {
            delay(1.seconds)
            // Callbacks copy getCurrentModel() rather than the captured state, so edits made
            // during the wait or request are kept; data that is not a ValidationResult gives
            // false, not null.
            model.collectFlow(
                flow = verifyReferralCodeUseCase.verifyReferralCode(state.referralCode),
                action = action,
                showLoading = false,
                onError = {
                    model.updateUiModel(
                        model.getCurrentModel().copy(
                            referralCodeInfoType = InfoType.Error(messageText(it.message)),
                            isReferralCodeValid = null,
                        )
                    )
                },
                onSuccess = {
                    model.updateUiModel(
                        model.getCurrentModel().copy(
                            isReferralCodeValid = (it.data as? ValidationResult)?.isValid == true,
                            referralCodeInfoType = null,
                        )
                    )
                },
            )
        }
    } else {
        // An empty code sends no request and resets both fields to null, which also hides the
        // check icon.
        model.updateUiModel(
            state.copy(
                referralCodeInfoType = null,
                isReferralCodeValid = null,
            ),
        )
    }
}
