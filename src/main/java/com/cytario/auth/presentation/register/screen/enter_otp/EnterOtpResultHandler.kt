/*
 * Turns timer ticks and OTP request outcomes into view-model updates, one behaviour per kind.
 * Ticks write the remaining-time text straight into the current model. Error kinds join the reason
 * strings. Success kinds either start the timer or record the attempt count and destination. Kinds
 * 1, 2 and any other above 3 return a StickyState.Success holding the model. Kinds 0 and 3 return
 * Unit.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.OtpDetails

// kind selects which callback this instance serves; error and success callbacks return the new sticky state.
class EnterOtpResultHandler(
    val viewModel: RegisterEnterOtpScreenViewModel,
    val kind: Int,
) : (Any) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val remainingTime = value as String
                viewModel.updateModel(
                    viewModel.currentModel.copy(
                        timerViewState = viewModel.currentModel.timerViewState.copy(
                            timerText = remainingTime
                        )
                    )
                )
            }
            1 -> {
                // If joining yields null, the description becomes an empty DynamicString rather
                // than keeping its old text.
                val message = (value as List<String?>).joinAllReasons().orEmpty()
                return StickyState.Success(
                    viewModel.currentModel.copy(description = UiText.DynamicString(message))
                )
            }
            // The reasons are shown as a one-off message only when joining yields non-null. The
            // timer is stopped either way.
            2 -> {
                (value as List<String?>).joinAllReasons()?.let { reasons ->
                    viewModel.postLooseState(LooseState.ShowMessage(true, message = reasons))
                }
                viewModel.sendAction(RegisterEnterOtpScreenUiActions.StopTimer)
                // The model is returned unchanged, so only the stopped timer and any message
                // result from this error.
                return StickyState.Success(viewModel.currentModel)
            }
            3 -> {
                // The cast only checks that the result is a success; its data is not read.
                value as DataResult.Success<*>
                viewModel.sendAction(RegisterEnterOtpScreenUiActions.StartTimer)
            }
            else -> {
                val success = value as DataResult.Success<OtpDetails?>
                success.data?.message?.let {
                    viewModel.postLooseState(LooseState.ShowMessage(message = it))
                }
                // Null data or fields set attemptCount to 0 and sentTo to an empty string.
                return StickyState.Success(
                    viewModel.currentModel.copy(
                        attemptCount = success.data?.attemptCount ?: 0,
                        sentTo = success.data?.sentTo.orEmpty()
                    )
                )
            }
        }
        return Unit
    }
}
