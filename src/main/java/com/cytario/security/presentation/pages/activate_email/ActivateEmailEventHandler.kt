/*
 * Turns callback values into state changes on ActivateEmailViewModel, with the branch fixed by
 * kind at construction. Each branch casts p1 to the type it expects, copies the current model and
 * writes it back through updateModel. Some branches also set otpCode and navigate to the confirm
 * screen, or start the timer. The error branches leave the state unchanged when no reason is found
 * under their key.
 */
package com.cytario.security.presentation.pages.activate_email

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.sso.users.domain.entity.OtpDetails
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.services.sso.users.domain.entity.Token
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

/**
 * Any kind outside 0 to 5 takes the OTP-details branch.
 */
class ActivateEmailEventHandler(private val viewModel: ActivateEmailViewModel, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {

            0 -> {
                // The cast throws ClassCastException when p1 is not a String.
                val timerText = p1 as String
                val currentUiState = viewModel.currentModel()
                val updatedState = currentUiState.copy(
                    timerState = currentUiState.timerState.copy(
                        timerText = timerText
                    )
                )

                viewModel.updateModel(updatedState)
                return Unit
            }


            1 -> {
                val code = firstReasonByKey("code", p1 as List<*>)

                // Null means the list held no "code" reason, so the current message is kept.
                if (code != null) {
                    val currentUiState = viewModel.currentModel()
                    val updatedState = currentUiState.copy(
                        infoMessage = InfoType.Error(UiText.DynamicString(code))
                    )

                    viewModel.updateModel(updatedState)
                }
            }


            2 -> {
                // Type arguments are erased, so this cast checks only that p1 is a
                // DataResult.Success, not what its data holds.
                p1 as DataResult.Success<Token?>
                // When data or token is null, orPlaceholder receives "-" as its fallback.
                viewModel.otpCode = p1.data?.token.orPlaceholder("-")
                viewModel.navigateToConfirmMobile(
                    type = 0,
                    operation = 0,
                    title = R.string.receiveMobileConfirmationCode
                )
            }


            3 -> {
                val code = firstReasonByKey("code", p1 as List<*>)

                if (code != null) {
                    val currentUiState = viewModel.currentModel()
                    val updatedState = currentUiState.copy(
                        infoMessage = InfoType.Error(UiText.DynamicString(code))
                    )

                    viewModel.updateModel(updatedState)
                }
            }


            4 -> {
                // Same flow as kind 2, but the value comes from a Token and the confirm screen
                // opens with type and operation 3.
                p1 as DataResult.Success<Token?>
                viewModel.otpCode = p1.data?.value.orPlaceholder("-")
                viewModel.navigateToConfirmMobile(
                    type = 3,
                    operation = 3,
                    title = R.string.changeEmailTwoFa
                )
            }


            5 -> {
                // This writes emailError instead of infoMessage, keeping the field error apart
                // from the general message.
                val email = firstReasonByKey("email", p1 as List<*>)

                if (email != null) {
                    val currentUiState = viewModel.currentModel()
                    val updatedState = currentUiState.copy(
                        emailError = InfoType.Error(UiText.DynamicString(email))
                    )

                    viewModel.updateModel(updatedState)
                }
            }


            else -> {
                p1 as DataResult.Success<OtpDetails?>

                val currentViewState = viewModel.currentModel()
                val newViewState = currentViewState.copy(
                    isButtonEnabled = true
                )

                viewModel.updateModel(newViewState)

                // Only a non-null otp produces a message, and it is shown with isError false.
                p1.data?.otp?.let {
                    viewModel.showLooseState(
                        LooseState.ShowMessage(
                            isError = false,
                            message = it
                        )
                    )
                }

                // For example, seconds = 90 starts the timer at 90, while null data or null
                // seconds starts it at 150.
                val remainingTime = p1.data?.seconds?.toLong() ?: 150L

                // The model is read again because the earlier update changed it; copying the older
                // snapshot would undo isButtonEnabled = true.
                val currentUiState = viewModel.currentModel()
                val updatedState = currentUiState.copy(
                    timerState = currentUiState.timerState.copy(
                        timerStopped = false
                    )
                )

                viewModel.updateModel(updatedState)
                viewModel.timer.start(remainingTime)
            }


        }
        // Only kind 0 returns Unit; every other branch ends here and returns null.
        return null
    }
}
