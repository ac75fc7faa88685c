/*
 * Maps a numeric id to a settings-item click. It builds an enable or edit action around one
 * security state read from the captured SecuritySettingsUiModel and passes that action to
 * onAction. The model is held from construction onward, so a callback built for an older model
 * sends that model's values.
 */
package com.cytario.security.presentation.pages.security_settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecuritySettingsItemClickCallback implements Function0 {
    public final int actionId;
    public final Function1 onAction;
    /**
     * Source of the per-feature security states and the dialog type; invoke reads whichever field
     * the id selects.
     */
    public final SecuritySettingsUiModel state;

    public SecuritySettingsItemClickCallback(Function1 onAction, SecuritySettingsUiModel state, int i) {
        this.actionId = i;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Ids pair up by feature as enable and edit: 0 and 2 for Google, 7 and 1 for email, 3 and
        // 4 for password, and 5 and 6 for SMS two-factor.
        switch (this.actionId) {
            case 0:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEnableSettingsClicked(this.state.googleSecurityState));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEditSettingsClicked(this.state.emailAuthSecurityState));
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEditSettingsClicked(this.state.googleSecurityState));
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEnableSettingsClicked(this.state.passwordSecurityState));
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEditSettingsClicked(this.state.passwordSecurityState));
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEnableSettingsClicked(this.state.smsTwoFaSecurityState));
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEditSettingsClicked(this.state.smsTwoFaSecurityState));
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(new SecuritySettingsUiAction.OnEnableSettingsClicked(this.state.emailAuthSecurityState));
                return Unit.INSTANCE;
            // Any id outside 0 to 7 closes the warning sheet first, then asks to modify settings
            // using the model's securityActionDialogType.
            default:
                Function1 function1 = this.onAction;
                function1.invoke(SecuritySettingsUiAction.DismissSecurityWarningSheet.INSTANCE);
                function1.invoke(new SecuritySettingsUiAction.OnModifySettingsClicked(this.state.securityActionDialogType));
                return Unit.INSTANCE;
        }
    }
}
