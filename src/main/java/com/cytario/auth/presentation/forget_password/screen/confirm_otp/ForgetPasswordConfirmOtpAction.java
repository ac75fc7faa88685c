/*
 * Wraps a confirm-OTP view model and an action id as one no-argument Kotlin function, so the same
 * class can serve as several Compose callbacks. The id is fixed at construction, so each instance
 * always runs the same branch. Two branches act on the view model directly, and the third only
 * builds a state value for its caller.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgetPasswordConfirmOtpAction implements Function0 {
    /**
     * Chooses the branch in invoke; every value other than 0 and 1 falls through to the loading
     * branch.
     */
    public final int actionId;
    public final ForgetPasswordConfirmOTPScreenViewModel viewModel;
    public ForgetPasswordConfirmOtpAction(ForgetPasswordConfirmOTPScreenViewModel viewModel, int testId) {
        this.actionId=testId;
        this.viewModel=viewModel;
    }

    // 0: back navigation, 1: timer update, otherwise: state with loading view
    @Override
    public Object invoke() {
        switch (actionId) {
            case 0:
                // Back handling is delegated to the view model's route method with the
                // OnBackClicked singleton, and nothing else changes here.
                viewModel.route(ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ForgetPasswordConfirmOTPScreenUiModel timerModel = ForgetPasswordConfirmOTPScreenUiModel.copy$default(viewModel.currentModel(), null, 0, null, false, null, null,
                        TimerViewState.copy$default(viewModel.currentModel().timerViewState, null, null, true, 9), null, 767);
                // Both currentModel reads above happen before this write, so the copied model and
                // its timer come from the same state.
                viewModel.setState(new StickyState.Success<>(timerModel));
                return Unit.INSTANCE;
            default:
                ForgetPasswordConfirmOTPScreenUiModel loadingModel = ForgetPasswordConfirmOTPScreenUiModel.copy$default(viewModel.currentModel(), null, 0, null, false, null, null, null, ViewState.Loading.INSTANCE, 511);
                // This branch never calls setState: the Success state is only returned, and the
                // caller decides whether to publish it.
                return new StickyState.Success<>(loadingModel);
        }
    }

}
