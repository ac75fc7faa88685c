/*
 * Turns a fixed action index into one GoogleCodeAction singleton and passes it to onAction
 * whenever invoke runs. Index 0 sends ResendSmsCode and 1 sends NavigateToSendTicket. Indices 2
 * and 4 both send NavigateBack, while 3 and every unlisted index send OnVerifyCode, so two or more
 * indices reach each of those last two actions.
 */
package com.cytario.security.presentation.pages.google_code;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoogleCodeActionClick implements Function0<Unit> {
    /**
     * Fixed at construction. For example, an instance made with 4 sends NavigateBack on every
     * click, the same as one made with 2.
     */
    public final int actionIndex;
    public final Function1<? super GoogleCodeAction, Unit> onAction;

    public GoogleCodeActionClick(int i, Function1<? super GoogleCodeAction, Unit> function1) {
        this.actionIndex = i;
        this.onAction = function1;
    }

    @Override
    public final Unit invoke() {
        switch (this.actionIndex) {
            case 0:
                this.onAction.invoke(GoogleCodeAction.ResendSmsCode.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(GoogleCodeAction.NavigateToSendTicket.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(GoogleCodeAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(GoogleCodeAction.OnVerifyCode.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(GoogleCodeAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(GoogleCodeAction.OnVerifyCode.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
