/*
 * Callback with no arguments whose caseId either sends an action or builds a StickyState from the
 * view model's current state. Ids 0 to 2 send CollapseSupportSheet, OnBackClick and
 * ExpandSupportSheet and return Unit. Id 3 wraps the unchanged state in StickyState.Loading. Id 4
 * and every other id return StickyState.Success holding a copy whose view state is
 * ViewState.Loading.
 */
package com.cytario.authorization.presentation.manual_authorization;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateProvider implements Function0 {
    public final int caseId;
    public final ManualAuthorizationScreenViewModel viewModel;

    public ScreenStateProvider(ManualAuthorizationScreenViewModel viewModel, int i) {
        this.caseId = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.viewModel.onAction(ManualAuthorizationScreenUiActions.CollapseSupportSheet.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAction(ManualAuthorizationScreenUiActions.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.onAction(ManualAuthorizationScreenUiActions.ExpandSupportSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return new StickyState.Loading(this.viewModel.currentState());
            case 4:
                // Copy of the current state with only the view state changed to loading
                return new StickyState.Success(ManualAuthorizationScreenUiModel.copy$default(this.viewModel.currentState(), null, null, 0.0f, ViewState.Loading.INSTANCE, null, null, null, 119));
            default:
                // By Kotlin's copy$default mask, 119 has bit 16 set but 103 does not. So this copy
                // also writes the fifth argument, null, into the next field instead of keeping its
                // current value.
                return new StickyState.Success(ManualAuthorizationScreenUiModel.copy$default(this.viewModel.currentState(), null, null, 0.0f, ViewState.Loading.INSTANCE, null, null, null, 103));
        }
    }
}
