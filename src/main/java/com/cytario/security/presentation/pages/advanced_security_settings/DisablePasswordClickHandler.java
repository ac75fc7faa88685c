/*
 * A no-argument callback for the disable-password control: when invoked it clears Compose focus,
 * then calls the keyboard controller if one was supplied, then sends OnDisablePassword to the
 * action callback and returns Unit. All three captured values are set once by the constructor and
 * never change.
 */
package com.cytario.security.presentation.pages.advanced_security_settings;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DisablePasswordClickHandler implements Function0<Unit> {
    public final SoftwareKeyboardController $keyboardController;
    public final FocusManager $focusManager;
    public final Function1<AdvancedSecuritySettingsAction, Unit> $onAction;

    public DisablePasswordClickHandler(
            Function1<AdvancedSecuritySettingsAction, Unit> onAction,
            FocusManager focusManager,
            SoftwareKeyboardController keyboardController
    ) {
        this.$focusManager = focusManager;
        this.$keyboardController = keyboardController;
        this.$onAction = onAction;
    }

    @Override
    public final Unit invoke() {
        // Passing false means focus is cleared without forcing; this runs before the action is
        // sent.
        this.$focusManager.clearFocus(false);
        SoftwareKeyboardController keyboard = this.$keyboardController;
        // A null controller only skips this call; the action below is still dispatched.
        if (keyboard != null) keyboard.b();
        this.$onAction.invoke(AdvancedSecuritySettingsAction.OnDisablePassword.INSTANCE);
        return Unit.INSTANCE;
    }
}
