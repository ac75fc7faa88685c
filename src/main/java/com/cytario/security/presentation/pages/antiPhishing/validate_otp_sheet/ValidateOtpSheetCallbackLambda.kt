/*
 * Handles results and events for the OTP sheet's view model. caseIndex is fixed at construction
 * and chooses one of nine branches, so each instance always runs the same branch. Each branch
 * casts p1 to the type it expects and throws on any other type. Phrase results start a reduceState
 * block, typed and timer text update the model, error lists set errorMessage, and OTP details
 * restart the countdown. Branches return Unit, a disposal object or a StickyState.
 */
package com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.ViewModelKt

import com.cytario.core.domain.new_base.entity.Bit24ErrorKt
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.antiphishing.AntiPhishingPhrase
import com.cytario.util.common.ext.CustomExtKt

import kotlinx.coroutines.BuildersKt

class ValidateOtpSheetCallbackLambda(
    val viewModel: ValidateOtpSheetViewModel,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val success = p1 as DataResult.Success<*>
                val phrase = success.data as AntiPhishingPhrase?
                if (phrase != null) {
                    val text = phrase.phrase
                    if (text != null) {
                        val viewModel = this.viewModel
                        BuildersKt.c(
                            ViewModelKt.a(viewModel), null, null,
                            `ValidateOtpSheetViewModel$reduceState$8$1$1`(viewModel, text, null), 3,
                        )
                    }
                }
                return Unit
            }

            1 -> {
                val success = p1 as DataResult.Success<*>
                val phrase = success.data as AntiPhishingPhrase?
                if (phrase != null) {
                    val text = phrase.phrase
                    if (text != null) {
                        val viewModel = this.viewModel
                        BuildersKt.c(
                            ViewModelKt.a(viewModel), null, null,
                            `ValidateOtpSheetViewModel$reduceState$12$1$1`(viewModel, text, null), 3,
                        )
                    }
                }
                return Unit
            }

            2 -> {
                p1 as DisposableEffectScope
                // The DisposableEffectScope argument is only type-checked; the returned dispose
                // object captures just the view model.
                return `ValidateOtpSheetKt$ValidateOtpSheet$lambda$2$0$$inlined$onDispose$1`(viewModel)
            }

            3 -> {
                val text = p1 as String
                val changed = ValidateOtpSheetUiAction.OtpChanged(text)
                viewModel.sendAction(changed)
                return Unit
            }

            4 -> {
                val text = p1 as String
                val viewModel = this.viewModel
                // Only timeText is replaced; copy keeps every other field of the model and of its
                // timer state. currentUiModel is read twice, once for the model and once for its
                // timer state.
                viewModel.updateUiModel(
                    viewModel.currentUiModel().copy(
                        timerViewState = viewModel.currentUiModel().timerViewState.copy(timeText = text),
                    ),
                )
                return Unit
            }

            5 -> {
                // The error list, which may be null, is searched for a message under the key
                // "code". If none is found, the model stays as it is, and the sticky state is
                // returned either way. Case 6 does exactly the same.
                val message = Bit24ErrorKt.findErrorMessage("code", p1 as List<*>?)
                val viewModel = this.viewModel
                if (message != null) {
                    viewModel.updateUiModel(viewModel.currentUiModel().copy(errorMessage = message))
                }
                return viewModel.stickyState()
            }

            6 -> {
                val message = Bit24ErrorKt.findErrorMessage("code", p1 as List<*>?)
                val viewModel = this.viewModel
                if (message != null) {
                    viewModel.updateUiModel(viewModel.currentUiModel().copy(errorMessage = message))
                }
                return viewModel.stickyState()
            }

            7 -> {
                p1 as DataResult.Error
                val viewModel = this.viewModel
                // The timer is cancelled first, then the result sets the timer to Content with no
                // time text. This state is returned rather than written with updateUiModel.
                viewModel.timer.cancel()
                return StickyState.Success(
                    viewModel.currentUiModel().copy(
                        timerViewState =
                        viewModel.currentUiModel().timerViewState.copy(
                            viewState = ViewState.Content,
                            timeText = null,
                        ),
                    ),
                )
            }

            else -> {
                val success = p1 as DataResult.Success<*>
                val details = success.data as OtpDetails?
                val receiver = CustomExtKt.orDefault(details?.receiver, "-")
                val viewModel = this.viewModel
                viewModel.otpReceiver = receiver
                val otpDetails = success.data as OtpDetails?
                val expiresIn = otpDetails?.expiresIn
                // Countdown length, 150 when the response gives none
                val seconds: Long =
                    if (otpDetails != null && expiresIn != null) {
                        // Example: expiresIn 120 gives a 120L countdown.
                        expiresIn.toLong()
                    } else {
                        150L
                    }
                // isFinished is cleared before timer.start. The returned Success reads the model
                // after that update, so it carries the cleared flag.
                viewModel.updateUiModel(
                    viewModel.currentUiModel().copy(
                        timerViewState = viewModel.currentUiModel().timerViewState.copy(isFinished = false),
                    ),
                )
                viewModel.timer.start(seconds)
                return StickyState.Success(viewModel.currentUiModel())
            }
        }
    }
}
