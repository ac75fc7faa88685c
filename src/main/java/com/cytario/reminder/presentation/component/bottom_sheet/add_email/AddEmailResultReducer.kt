/*
 * Maps one result or value to the next sheet state, with the branch chosen by kind. Error lists
 * become error text on the email field (0) or on the timer (3). A success either starts the timer
 * (1) or moves to the verify step (2). A string sets the timer text (other kinds).
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.joinAllReasons
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.OtpDetails

//region UiState Result Reducer
class AddEmailResultReducer(
    val viewModel: AddEmailBottomSheetViewModel,
    val kind: Int,
) : (Any) -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val failure = p1 as List<Bit24Error>
                // If there is no state yet, model is null, and the returned StickyState wraps
                // null.
                val model = viewModel.uiState().currentValue()
                // When joinAllReasons gives null, the error text is empty.
                return StickyState.Success(
                    model?.copy(emailInfoType = InfoType.Error(UiText.DynamicString(failure.joinAllReasons() ?: "")))
                )
            }

            1 -> {
                p1 as DataResult.Success<*>
                // This branch returns Unit rather than a state, because the timer is started
                // through proTimer.
                viewModel.proTimer(AddEmailBottomSheetUiActions.StartTimer)
                return Unit
            }

            2 -> {
                // For example, OtpDetails with expiresIn 120 gives 120L. Missing details give 0L
                // and an empty token.
                val value = p1 as DataResult.Success<OtpDetails?>
                val model = viewModel.uiState().currentValue()
                return StickyState.Success(
                    model?.copy(
                        step = AddEmailStep.VerifyOTP,
                        expiresIn = value.data?.expiresIn?.toLong() ?: 0L,
                        token = value.data?.token ?: ""
                    )
                )
            }

            3 -> {
                val failure = p1 as List<Bit24Error>
                val model = viewModel.uiState().currentValue()
                return StickyState.Success(
                    model?.copy(timer = UiText.DynamicString(failure.joinAllReasons() ?: ""))
                )
            }

            else -> {
                // Unlike the other branches, this one pushes its state through updateUiState
                // itself. The fallback TimerViewState() does not hold the new text.
                val value = p1 as String
                val model = viewModel.uiState().currentValue()?.copy(
                    timerViewState = viewModel.uiState().currentValue()?.timerViewState
                        ?.copy(timerText = value)
                        ?: TimerViewState(),
                )
                viewModel.updateUiState(model)
                return Unit
            }
        }
    }
}
//endregion
