/*
 * Turns the result of an OTP request into screen state and timer control. An error stops the
 * countdown and clears the timer text, and a success starts a countdown from the reported
 * remaining time.
 */
package com.cytario.auth.presentation.confirmMobile.actionHanlders

import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiActions
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenUiModel
import com.cytario.auth.presentation.confirmMobile.ConfirmMobileScreenViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.sso.users.domain.entity.OtpDetails

class ConfirmMobileTimerHandler(
    private val viewModel: ConfirmMobileScreenViewModel,
) : (DataResult<OtpDetails?>) -> StickyState<ConfirmMobileScreenUiModel?>? {


    override fun invoke(result: DataResult<OtpDetails?>): StickyState<ConfirmMobileScreenUiModel?>? {
        return when (result) {
            is DataResult.Error -> {
                // The stop is dispatched before any state is built, so it still runs when there is
                // no UI model and null is returned.
                viewModel.dispatch(ConfirmMobileScreenUiActions.StopTimer)


                // No state at all when there is no UI model yet
                viewModel.uiModel?.let { model ->
                    StickyState.Success(
                        viewModel.uiModel?.copy(
                            timerViewState = model.timerViewState.copy(timerText = null)
                        )
                    )
                }
            }

            is DataResult.Success -> {
                // With no data or no remainingTime the countdown falls back to 150, so a
                // remainingTime of 90 starts it at 90.
                viewModel.dispatch(
                    ConfirmMobileScreenUiActions.StartTimer(
                        result.data?.remainingTime?.toLong() ?: 150
                    )
                )
                // The model is wrapped unchanged and may be null inside the Success.
                StickyState.Success(viewModel.uiModel)
            }
        }
    }

}
