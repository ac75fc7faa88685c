/*
 * Handles results for the two-factor confirmation screen in one callable whose behaviour is fixed
 * by the id given at construction. Each branch reads the view model's current UI model and may
 * copy it, shows one-off messages through sendLooseState, or starts or stops the timer through
 * handleAction. Branches that build a StickyState.Success return it to the caller, and the rest
 * return Unit. The argument's expected type depends on id, and a mismatched argument fails the
 * cast.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.domain.new_base.entity.joinReasonsByKey
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.OtpDetails

class LoginTwoFaResultHandler(
    val viewModel: LoginTwoFaConfirmationScreenViewModel,
    val id: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return when (id) {
            0 -> {
                // A null error gives an empty message instead of a failure.
                val error = obj as DataResult.Error?
                val message = error?.message.orEmpty()
                viewModel.sendLooseState(LooseState.ShowMessage(isError = true, message = message))
                Unit
            }
            1 -> {
                val timerText = obj as String
                // Both the model and its timer state are copied, so only timerText changes.
                viewModel.updateUiModel(
                    viewModel.getUiModel().copy(
                        timerViewState = viewModel.getUiModel().timerViewState.copy(timerText = timerText)
                    )
                )
                Unit
            }
            2 -> {
                // All reasons are joined into one string, which is empty when joinAllReasons
                // returns null, and the result becomes the model's errorMessage.
                val reasons = joinAllReasons(obj as List<*>).orEmpty()
                val model = viewModel.getUiModel().copy(errorMessage = UiText.DynamicString(reasons))
                StickyState.Success(model)
            }
            3 -> StickyState.Success(viewModel.getUiModel())
            4 -> {
                viewModel.handleAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)
                StickyState.Success(viewModel.getUiModel())
            }
            5 -> {
                // Only reasons under the password key raise a message, and the timer stops whether
                // or not any are found.
                val passwordReasons = joinReasonsByKey("password", obj as List<*>)
                if (passwordReasons != null) {
                    viewModel.sendLooseState(LooseState.ShowMessage(isError = true, message = passwordReasons))
                }
                viewModel.handleAction(LoginTwoFaConfirmationScreenUiActions.StopTimer)
                StickyState.Success(viewModel.getUiModel())
            }
            6 -> {
                viewModel.handleAction(LoginTwoFaConfirmationScreenUiActions.StartTimer)
                Unit
            }
            else -> {
                // Any id outside 0–6 expects a successful result holding OtpDetails. A missing ttl
                // becomes 0 and a missing destination becomes an empty string.
                val otpDetails = (obj as DataResult.Success<*>).data as OtpDetails?
                val message = otpDetails?.message
                if (message != null) {
                    viewModel.sendLooseState(LooseState.ShowMessage(message = message))
                }
                val model = viewModel.getUiModel()
                StickyState.Success(
                    model.copy(
                        otpTimeout = otpDetails?.ttl ?: 0,
                        otpDestination = otpDetails?.destination.orEmpty()
                    )
                )
            }
        }
    }
}
