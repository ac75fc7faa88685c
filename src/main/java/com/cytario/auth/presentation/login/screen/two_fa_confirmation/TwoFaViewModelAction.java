/*
 * Bundles no-argument actions on LoginTwoFaConfirmationScreenViewModel, picked by kind. Case 0
 * sends OnBackClicked through reduceState. Cases 2 to 4 copy the current UI model, store the copy
 * with updateUiModel and return Unit. Cases 1, 5, 6, 7 and the default only build and return a
 * StickyState.Success from a copy, leaving it to the caller of invoke to store it.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.TimerViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TwoFaViewModelAction implements Function0 {
    public final int kind;
    public final LoginTwoFaConfirmationScreenViewModel viewModel;

    public TwoFaViewModelAction(LoginTwoFaConfirmationScreenViewModel loginTwoFaConfirmationScreenViewModel, int i) {
        this.kind = i;
        this.viewModel = loginTwoFaConfirmationScreenViewModel;
    }

    // the last argument of each copy call is a bit mask; set bits keep the current value
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.reduceState(LoginTwoFaConfirmationScreenUiActions.OnBackClicked.instance);
                return Unit.INSTANCE;
            case 1:
                // Mask 767 clears only bit 8, so only the ninth argument, Loading, is applied.
                return new StickyState.Success<>(LoginTwoFaConfirmationScreenUiModel.copy(this.viewModel.currentUiModel(), null, null, null,
                        null, 0, false, null, null, ViewState.Loading.instance, null, 767));
            case 2: {
                LoginTwoFaConfirmationScreenViewModel viewModel = this.viewModel;
                // Mask 1021 clears only bit 1, so Loading goes into the second field; case 3's 989
                // also clears bit 5, so it puts Content there and false in the sixth field.
                viewModel.updateUiModel(LoginTwoFaConfirmationScreenUiModel.copy(viewModel.currentUiModel(), null, ViewState.Loading.instance, null, null, 0, false,
                        null, null, null, null, 1021));
                return Unit.INSTANCE;
            }
            case 3: {
                LoginTwoFaConfirmationScreenViewModel viewModel = this.viewModel;
                viewModel.updateUiModel(LoginTwoFaConfirmationScreenUiModel.copy(viewModel.currentUiModel(), null, ViewState.Content.instance, null, null, 0, false,
                        null, null, null, null, 989));
                return Unit.INSTANCE;
            }
            case 4: {
                LoginTwoFaConfirmationScreenViewModel viewModel = this.viewModel;
                // Mask 895 clears bit 7, so only the eighth field changes; it takes a timer copied
                // from the current one with the boolean set to true.
                viewModel.updateUiModel(LoginTwoFaConfirmationScreenUiModel.copy(viewModel.currentUiModel(), null, null, null, null, 0, false, null,
                        TimerViewState.copy(viewModel.currentUiModel().timer, null, null, true, 9), null, null, 895));
                return Unit.INSTANCE;
            }
            case 5:
                // Mask 981 clears bits 1, 3 and 5, so the second, fourth and sixth arguments
                // (Loading, null and true) are applied.
                return new StickyState.Success<>(LoginTwoFaConfirmationScreenUiModel.copy(this.viewModel.currentUiModel(), null,
                        ViewState.Loading.instance, null, null, 0, true, null, null, null, null, 981));
            case 6:
                return new StickyState.Success<>(LoginTwoFaConfirmationScreenUiModel.copy(this.viewModel.currentUiModel(), null,
                        ViewState.Content.instance, null, null, 0, false, null, null, null, null, 989));
            case 7: {
                LoginTwoFaConfirmationScreenViewModel viewModel = this.viewModel;
                // Mask 863 clears bits 5 and 7, so the sixth field and the timer change; the timer
                // copy's mask 14 clears only bit 0, which puts Loading in the timer's first field
                // here and Content there in the default case.
                return new StickyState.Success<>(LoginTwoFaConfirmationScreenUiModel.copy(viewModel.currentUiModel(), null, null,
                        null, null, 0, true, null, TimerViewState.copy(viewModel.currentUiModel().timer, ViewState.Loading.instance, null, false, 14),
                        null, null, 863));
            }
            default: {
                LoginTwoFaConfirmationScreenViewModel viewModel = this.viewModel;
                return new StickyState.Success<>(LoginTwoFaConfirmationScreenUiModel.copy(viewModel.currentUiModel(), null, null,
                        null, null, 0, false, null, TimerViewState.copy(viewModel.currentUiModel().timer, ViewState.Content.instance, null, false, 14),
                        null, null, 863));
            }
        }
    }
}
