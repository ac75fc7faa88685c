/*
 * Bundles the no-argument callbacks of the OTP-entry registration screen around one
 * RegisterEnterOtpScreenViewModel, and the selector picks the behaviour when the lambda is
 * invoked. Selector 0 sends OnBackClicked to reduceState and selector 1 writes a new model
 * straight through updateModel; both return Unit. Every other selector only builds a
 * StickyState.Success around a copy of the model and returns it, which leaves any write to the
 * caller. Each case calls getCurrentModel at invocation time, so the result reflects the model at
 * that moment, not at construction.
 */
package com.cytario.auth.presentation.register.screen.enter_otp;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegisterEnterOtpScreenActionLambda implements Function0 {
    // Selects which action or state update this lambda performs
    public final int selector;
    public final RegisterEnterOtpScreenViewModel viewModel;

    public RegisterEnterOtpScreenActionLambda(RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel, int i) {
        this.selector = i;
        this.viewModel = registerEnterOtpScreenViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewModel.reduceState(RegisterEnterOtpScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Copies the current timer state with true as its third argument and places that
                // copy in the model's eighth slot; getCurrentModel is read twice, once for the
                // outer copy and once for the timer.
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel = this.viewModel.getCurrentModel();
                RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel = this.viewModel;
                this.viewModel.updateModel(RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel, null, false, null, null, 0, null, false, TimerViewState.copy$default(registerEnterOtpScreenViewModel.getCurrentModel().timerViewState, null, null, true, 9), null, 1535));
                return Unit.INSTANCE;
            case 2:
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel2 = this.viewModel.getCurrentModel();
                // Passes ViewState.Loading as the ninth argument, with null, false or 0 in the
                // other slots.
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModelCopy$default = RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel2, null, false, null, null, 0, null, false, null, ViewState.Loading.INSTANCE, 1023);
                return new StickyState.Success(registerEnterOtpScreenUiModelCopy$default);
            case 3:
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel3 = this.viewModel.getCurrentModel();
                // Passes ViewState.Loading third and true seventh, whereas case 4 below passes
                // true second and ViewState.Content third.
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModelCopy$default2 = RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel3, null, false, ViewState.Loading.INSTANCE, null, 0, null, true, null, null, 1743);
                return new StickyState.Success(registerEnterOtpScreenUiModelCopy$default2);
            case 4:
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel4 = this.viewModel.getCurrentModel();
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModelCopy$default3 = RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel4, null, true, ViewState.Content.INSTANCE, null, 0, null, false, null, null, 1767);
                return new StickyState.Success(registerEnterOtpScreenUiModelCopy$default3);
            case 5:
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel5 = this.viewModel.getCurrentModel();
                RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel5 = this.viewModel;
                // The timer copy gets ViewState.Loading as its first argument, and the model copy
                // gets true seventh and that timer copy eighth.
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModelCopy$default4 = RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel5, null, false, null, null, 0, null, true, TimerViewState.copy$default(registerEnterOtpScreenViewModel5.getCurrentModel().timerViewState, ViewState.Loading.INSTANCE, null, false, 14), null, 1279);
                return new StickyState.Success(registerEnterOtpScreenUiModelCopy$default4);
            default:
                // Selectors of 6 and up, or negative ones, reach here: ViewState.Content goes into
                // the model's third slot and is also the timer copy's first argument, where case 5
                // passed Loading.
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModel6 = this.viewModel.getCurrentModel();
                RegisterEnterOtpScreenViewModel registerEnterOtpScreenViewModel6 = this.viewModel;
                RegisterEnterOtpScreenUiModel registerEnterOtpScreenUiModelCopy$default5 = RegisterEnterOtpScreenUiModel.copy$default(registerEnterOtpScreenUiModel6, null, false, ViewState.Content.INSTANCE, null, 0, null, false, TimerViewState.copy$default(registerEnterOtpScreenViewModel6.getCurrentModel().timerViewState, ViewState.Content.INSTANCE, null, false, 14), null, 1263);
                return new StickyState.Success(registerEnterOtpScreenUiModelCopy$default5);
        }
    }
}
