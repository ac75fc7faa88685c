/*
 * Turns the outcome of a password-reset OTP request into the confirm-OTP screen's sticky state, as
 * a one-argument function whose branch is fixed at construction by mode. Both failure branches
 * stop the countdown through the view model and return the given uiModel unchanged. The success
 * branch reads a PasswordResetOtp from the input and returns a copy of uiModel carrying its
 * expiration and token. Any message is sent to the view model as a loose state before the sticky
 * state is returned.
 */
package app.auth.forgetpassword

import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiActions
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenUiModel
import com.cytario.auth.presentation.forget_password.screen.confirm_otp.ForgetPasswordConfirmOTPScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.PasswordResetOtp

/**
 * Maps OTP request results into the screen state.
 * Mode 0 handles a failed request, mode 1 a list of error reasons, any other mode a successful response.
 */
class ForgetPasswordOtpResultMapper(val viewModel: ForgetPasswordConfirmOTPScreenViewModel, val uiModel: ForgetPasswordConfirmOTPScreenUiModel, val mode: Int) : Function1<Any?, StickyState<ForgetPasswordConfirmOTPScreenUiModel>> {

    /**
     * The parameters come in swapped order here, and this constructor always passes mode 2, which
     * selects the success branch.
     */
    constructor(uiModel: ForgetPasswordConfirmOTPScreenUiModel, viewModel: ForgetPasswordConfirmOTPScreenViewModel) : this(viewModel, uiModel, 2)

    override fun invoke(input: Any?): StickyState<ForgetPasswordConfirmOTPScreenUiModel> {
        when (mode) {
            0 -> {
                // This branch never reads input, so any value, including null, is accepted.
                viewModel.sendUiAction(ForgetPasswordConfirmOTPScreenUiActions.StopTimer)
                return StickyState.Success(uiModel)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val reasons: String? = joinAllReasons(input as List<Nothing>)
                if (reasons != null) {
                    viewModel.sendLooseState(LooseState.ShowMessage(isError = true, message = reasons))
                }
                viewModel.sendUiAction(ForgetPasswordConfirmOTPScreenUiActions.StopTimer)
                return StickyState.Success(uiModel)
            }
            else -> {
                // Any input other than a DataResult.Success throws here, while a null data value
                // is allowed and falls through to the defaults below.
                val otp: PasswordResetOtp? = (input as DataResult.Success<*>).data as PasswordResetOtp?
                if (otp != null) {
                    val message: String? = otp.message
                    if (message != null) {
                        viewModel.sendLooseState(LooseState.ShowMessage(message = message))
                    }
                }
                // An expiration of 120 sets timer to 120, and a null otp or code gives timer 0
                // with an empty token.
                val timer: Int = otp?.code?.expiration ?: 0
                val token: String = otp?.code?.token ?: ""
                return StickyState.Success(uiModel.copy(timer = timer, token = token))
            }
        }
    }
}
