/*
 * Gives a MobileScreenViewModel a set of no-argument callbacks, one per selector: selectors 0 to 2
 * forward a fixed UI action to handleAction and return Unit, and the others return a
 * StickyState.Success built from the model read at call time.
 */
package com.cytario.auth.presentation.mobile;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MobileScreenStateLambda implements Function0 {
    // Selects which action or state update this lambda performs
    public final int selector;
    public final MobileScreenViewModel viewModel;

    public MobileScreenStateLambda(MobileScreenViewModel mobileScreenViewModel, int i) {
        this.selector = i;
        this.viewModel = mobileScreenViewModel;
    }

    @Override
    public Object invoke() {
        switch (this.selector) {
            case 0:
                this.viewModel.handleAction(MobileScreenUiAction.GoBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(MobileScreenUiAction.GoToHome.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.handleAction(MobileScreenUiAction.HideVpnDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Wraps the current model unchanged, so the caller gets the state as it stands at
                // the moment of the call.
                MobileScreenViewModel viewModel = this.viewModel;
                return new StickyState.Success(viewModel.getCurrentModel());
            // Any selector other than 0 to 3, negative ones included, lands here: a copy of the
            // current model with ViewState.Loading as the sixth argument and false as the seventh.
            default:
                MobileScreenViewModel mobileScreenViewModel = this.viewModel;
                return new StickyState.Success(MobileScreenUiModel.copy(mobileScreenViewModel.getCurrentModel(), null, null, null, null, null, ViewState.Loading.INSTANCE, false, null, null, 479));
        }
    }
}
