/*
 * Maps a fixed action index to one GoogleAndSmsVerificationAction singleton and passes it to the
 * onAction callback each time invoke runs, then returns Unit. Index 0 sends NavigateBack, 1 sends
 * ResendSmsCode and 2 sends NavigateToSendTicket; any other value, negative ones included, sends
 * OnVerifyCode.
 */
package com.cytario.security.presentation.pages.google_and_sms_verification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoogleAndSmsVerificationActionClick implements Function0<Unit> {
    /**
     * Set once in the constructor, so a given instance sends the same action on every call; the
     * toolbar below builds one with 0.
     */
    public final int actionIndex;
    public final Function1<? super GoogleAndSmsVerificationAction, Unit> onAction;

    public GoogleAndSmsVerificationActionClick(int i, Function1<? super GoogleAndSmsVerificationAction, Unit> function1) {
        this.actionIndex = i;
        this.onAction = function1;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionIndex) {
            case 0:
                this.onAction.invoke(GoogleAndSmsVerificationAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(GoogleAndSmsVerificationAction.ResendSmsCode.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(GoogleAndSmsVerificationAction.NavigateToSendTicket.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(GoogleAndSmsVerificationAction.OnVerifyCode.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
