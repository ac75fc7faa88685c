/*
 * Reacts to the results of the update-email flow's requests, picked by invocationIndex: lists of
 * error reasons become an inline error on the screen model, success results store the returned
 * token in draftOtp and navigate onward, and a String input becomes the timer text. Every branch
 * casts the input to the type it expects, so a mismatched input throws ClassCastException. Lasting
 * screen state is read with currentModel, copied with changes and written back with updateModel,
 * while one-off events go out through emit.
 */
package com.cytario.security.presentation.pages.update_email

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.domain.model.auth.ConfirmMobileNavArg
import com.cytario.core.domain.model.auth.SecuritySettingType
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Holds the view model and a fixed branch index; the Unit? result is Unit only from the else
 * branch and null otherwise.
 */
class UpdateEmailResultHandler(val viewModel: UpdateEmailViewModel, val invocationIndex: Int) : Function1<Any?, Unit?> {
    override fun invoke(input: Any?): Unit? {
        when (invocationIndex) {
            0 -> {
                // Indices 0, 2 and 4 share this body: the reason stored under the key "code"
                // becomes the error in infoType, and with no such reason the model is left
                // unchanged.
                firstReasonByKey("code", input as List<*>)
                    ?.let {
                        val model = viewModel.currentModel()
                        viewModel.updateModel(
                            model.copy(
                                infoType = InfoType.Error(UiText.DynamicString(it))
                            )
                        )
                    }
            }

            1 -> {
                val result = input as DataResult.Success<*>
                // The token goes through orPlaceholder with "-" for a missing payload or token,
                // and that same value is stored in draftOtp and passed on as dataToken.
                val token = (result.data as Token?)?.token.orPlaceholder("-")
                viewModel.draftOtp = token

                val userUtil = viewModel.userUtil
                // The nav argument is stored on userUtil before the navigation event is emitted,
                // so it is already set when ConfirmMobileRoute is requested; it targets
                // DisableEmail and starts at step 0.
                userUtil.confirmMobileNavArg = ConfirmMobileNavArg(
                    mobile = userUtil.getFormattedPhone(),
                    destination = ConfirmMobileDestination.SecuritySettings(
                        SecuritySettingType.DisableEmail
                    ),
                    stepCount = 0,
                    dataToken = token,
                    topBarHasBackground = R.string.deleteEmailAuthTwoFa
                )

                viewModel.emit(LooseState.Navigation(NavRoutes.AuthenticationNav.ConfirmMobileRoute))
            }

            2 -> {
                firstReasonByKey("code", input as List<*>)
                    ?.let {
                        val model = viewModel.currentModel()
                        viewModel.updateModel(
                            model.copy(
                                infoType = InfoType.Error(UiText.DynamicString(it))
                            )
                        )
                    }
            }

            3 -> {
                val result = input as DataResult.Success<*>
                val payload = result.data as OtpDetails?

                payload?.message?.let {
                    // A server message, when present, is shown as a non-error ShowMessage before
                    // the timer restarts.
                    viewModel.emit(LooseState.ShowMessage(isError = false, message = it, data = null))
                }

                // Falls back to 150 seconds when the server sends no duration
                val seconds = payload?.remainingSeconds?.toLong() ?: 150L

                // Reset stopped state
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(timerState = model.timerState.copy(timerStopped = false))
                )

                // timerStopped is cleared before start is called; for example, remainingSeconds 90
                // starts a 90-second countdown, and a missing value starts one of 150.
                viewModel.otpTimer.start(seconds.toLong())
            }

            4 -> {
                firstReasonByKey("code", input as List<*>)
                    ?.let {
                        val model = viewModel.currentModel()
                        viewModel.updateModel(
                            model.copy(
                                infoType = InfoType.Error(UiText.DynamicString(it))
                            )
                        )
                    }
            }

            5 -> {
                val result = input as DataResult.Success<*>
                // Unlike index 1, this branch sets no confirm-mobile argument; draftOtp is read
                // straight back as the EmailTwoFa route argument.
                viewModel.draftOtp = (result.data as Token?)?.token.orPlaceholder("-")

                // The pop-up is closed before the navigation event is emitted, so the two events
                // go out in that order.
                viewModel.emit(LooseState.PopUp(false))

                viewModel.emit(
                    LooseState.Navigation(NavRoutes.EmailTwoFa.EmailTwoFaNavigation(viewModel.draftOtp, true))
                )
            }

            else -> {
                // Any index above 5 or below 0 takes the input as the remaining-time text and
                // stores it in timerState.timerText.
                val remainingTime = input as String
                val model = viewModel.currentModel()
                viewModel.updateModel(
                    model.copy(timerState = model.timerState.copy(timerText = remainingTime))
                )
                return Unit
            }
        }
        return null
    }
}
