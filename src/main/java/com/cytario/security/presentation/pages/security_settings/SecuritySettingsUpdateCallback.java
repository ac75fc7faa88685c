/*
 * Function0 that replaces the view model's UI model with the result of a SecuritySettingsReducer
 * applied to the current model. Each invoke builds the reducer from the captured menu type, the
 * actions state and a variant number: 0 when updateId is 0, and 1 for any other id. invoke always
 * returns null rather than Unit.
 */
package com.cytario.security.presentation.pages.security_settings;

import com.cytario.core.domain.SecuritySettingMenuType;
import com.cytario.core.presentation.SecurityActionsState;
import com.cytario.core.ui.viewmodel.UiModel;

import kotlin.jvm.functions.Function0;

public final class SecuritySettingsUpdateCallback implements Function0 {
    public final int updateId;
    public final SecuritySettingsViewModel viewModel;
    public final SecuritySettingMenuType menuType;
    public final SecurityActionsState actionsState;

    public SecuritySettingsUpdateCallback(SecuritySettingsViewModel securitySettingsViewModel, SecuritySettingMenuType securitySettingMenuType, SecurityActionsState securityActionsState, int i) {
        this.updateId = i;
        this.viewModel = securitySettingsViewModel;
        this.menuType = securitySettingMenuType;
        this.actionsState = securityActionsState;
    }

    @Override
    public final Object invoke() {
        switch (this.updateId) {
            case 0:
                SecuritySettingsViewModel securitySettingsViewModel = this.viewModel;
                // The current model is read and the reduced model is set in one expression, so the
                // reducer works on the model present at the moment of the call.
                securitySettingsViewModel.setUiModel((UiModel) new SecuritySettingsReducer(this.menuType, this.actionsState, 0).invoke(securitySettingsViewModel.getCurrentModel()));
                return null;
            default:
                SecuritySettingsViewModel settingsViewModel = this.viewModel;
                settingsViewModel.setUiModel((UiModel) new SecuritySettingsReducer(this.menuType, this.actionsState, 1).invoke(settingsViewModel.getCurrentModel()));
                return null;
        }
    }
}
