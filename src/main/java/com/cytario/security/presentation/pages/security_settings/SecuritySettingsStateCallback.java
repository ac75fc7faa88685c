/*
 * Function0 that sets the view model's sticky state to Loading for id 0 or to Success for any
 * other id. Both wrap the view model's current model.
 */
package com.cytario.security.presentation.pages.security_settings;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecuritySettingsStateCallback implements Function0 {
    public final int stateId;
    public final SecuritySettingsViewModel viewModel;

    public SecuritySettingsStateCallback(SecuritySettingsViewModel securitySettingsViewModel, int i) {
        this.stateId = i;
        this.viewModel = securitySettingsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.stateId) {
            case 0:
                // The model is fetched on each invoke, so the sticky state wraps the latest model
                // rather than one captured at construction.
                SecuritySettingsUiModel currentModel = this.viewModel.getCurrentModel();
                viewModel.setStickyState(new StickyState.Loading(currentModel));
                return Unit.INSTANCE;
            default:
                SecuritySettingsUiModel loadedModel = this.viewModel.getCurrentModel();
                viewModel.setStickyState(new StickyState.Success(loadedModel));
                return Unit.INSTANCE;
        }
    }
}
