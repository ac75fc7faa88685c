/*
 * Turns a numeric action id into one or more SecuritySettingsUiAction values and sends them to a
 * handler supplied by the caller. This lets one Function0 class serve as many distinct no-argument
 * UI callbacks. The id is fixed at construction, and each invoke dispatches the matching action or
 * pair of actions through onAction and returns Unit. For example, the toolbar builds this with id
 * 4, so a back press becomes NavigateBack.
 */
package com.cytario.security.presentation.pages.security_settings;

import com.cytario.core.navigation.NavRoutes;
import com.cytario.security.presentation.util.SecurityActionDialogType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecuritySettingsActionCallback implements Function0 {
    /**
     * Selects the branch in invoke: ids 0 to 16 each have a case, and every other value, including
     * negatives, falls to OnPinCodeIsCorrect.
     */
    public final int actionId;
    /**
     * Called once per invoke, or twice in a fixed order for ids 1 and 11.
     */
    public final Function1 onAction;

    public SecuritySettingsActionCallback(int i, Function1 function1) {
        this.actionId = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        // Several ids share a result: 0 and 2 both dismiss the PIN dialog, 3 and 12 both dismiss
        // the auth-rejected dialog, and 13, 14 and 15 all dismiss the security warning sheet.
        switch (this.actionId) {
            case 0:
                this.onAction.invoke(SecuritySettingsUiAction.OnDismissPinCodeDialog.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                Function1 function1 = this.onAction;
                // The PIN dialog is dismissed before OnLoggedOut is sent, so the handler sees the
                // dialog close first.
                function1.invoke(SecuritySettingsUiAction.OnDismissPinCodeDialog.INSTANCE);
                function1.invoke(SecuritySettingsUiAction.OnLoggedOut.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(SecuritySettingsUiAction.OnDismissPinCodeDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(SecuritySettingsUiAction.DismissAuthRejectedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(SecuritySettingsUiAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                // The delete action carries its dialog type, so id 5 asks for the email auth
                // delete dialog and id 10 asks for the Google auth delete dialog.
                SecuritySettingsUiAction.OnDeleteSettingsClicked action = new SecuritySettingsUiAction.OnDeleteSettingsClicked(SecurityActionDialogType.EmailAuthDelete.INSTANCE);
                this.onAction.invoke(action);
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(SecuritySettingsUiAction.OnPinCodeMenuClicked.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.onAction.invoke(SecuritySettingsUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(SecuritySettingsUiAction.OnAdvancedSecuritySettingsClicked.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(SecuritySettingsUiAction.NavigateToActiveSessions.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                SecuritySettingsUiAction.OnDeleteSettingsClicked googleAction = new SecuritySettingsUiAction.OnDeleteSettingsClicked(SecurityActionDialogType.GoogleAuthDelete.INSTANCE);
                this.onAction.invoke(googleAction);
                return Unit.INSTANCE;
            case 11:
                Function1 onActionCallback = this.onAction;
                // The auth-rejected dialog is closed before the navigation action to the edit
                // authorization route is sent.
                onActionCallback.invoke(SecuritySettingsUiAction.DismissAuthRejectedDialog.INSTANCE);
                onActionCallback.invoke(new SecuritySettingsUiAction.OnSecurityNavigationAction(NavRoutes.Authorization.EditAuthorizationInfoRoute.INSTANCE));
                return Unit.INSTANCE;
            case 12:
                this.onAction.invoke(SecuritySettingsUiAction.DismissAuthRejectedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.onAction.invoke(SecuritySettingsUiAction.DismissSecurityWarningSheet.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.onAction.invoke(SecuritySettingsUiAction.DismissSecurityWarningSheet.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(SecuritySettingsUiAction.DismissSecurityWarningSheet.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.onAction.invoke(SecuritySettingsUiAction.DismissDisableAllSecuritySettingsDialog.INSTANCE);
                return Unit.INSTANCE;
            // Reached for id 17 or any id outside 0 to 16.
            default:
                this.onAction.invoke(SecuritySettingsUiAction.OnPinCodeIsCorrect.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
