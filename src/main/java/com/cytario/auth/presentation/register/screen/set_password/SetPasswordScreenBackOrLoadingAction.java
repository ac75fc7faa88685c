/*
 * Adapts RegisterSetPasswordScreenViewModel to a no-argument Kotlin function. The variant fixed at
 * construction decides whether a call acts as a back handler or as a builder of a loading state.
 */
package com.cytario.auth.presentation.register.screen.set_password;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetPasswordScreenBackOrLoadingAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final RegisterSetPasswordScreenViewModel viewModel;

    public SetPasswordScreenBackOrLoadingAction(RegisterSetPasswordScreenViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        RegisterSetPasswordScreenViewModel registerSetPasswordScreenViewModel = this.viewModel;
        switch (i) {
            // Returns Unit after onAction, so the back press hands no state back to the caller.
            case 0:
                registerSetPasswordScreenViewModel.onAction(RegisterSetPasswordScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every variant other than 0 lands here. It copies getCurrentUiModel with
            // ViewState.Loading passed in and returns the copy wrapped in StickyState.Success. The
            // state is only returned here; the caller must apply it.
            default:
                return new StickyState.Success(RegisterSetPasswordScreenUiModel.copy$default(registerSetPasswordScreenViewModel.getCurrentUiModel(), null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, 511));
        }
    }
}
