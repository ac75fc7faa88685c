/*
 * Callback that first clears Compose focus without forcing it, then sends a ShowWithdrawDialog
 * action built with true to the supplied action handler, and returns Unit.
 */
package com.cytario.wallet.presentation.withdraw.crypto.withdraw;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusClearAndShowWithdrawDialog implements Function0 {
    public final FocusManager focusManager;
    public final Function1 onAction;

    public FocusClearAndShowWithdrawDialog(FocusManager focusManager, Function1 function1) {
        this.focusManager = focusManager;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        // Focus is cleared before the dialog action is dispatched; passing false leaves focus in
        // place where a component has captured it.
        this.focusManager.clearFocus(false);
        WithdrawCryptoUiAction.ShowWithdrawDialog withdrawDialog = new WithdrawCryptoUiAction.ShowWithdrawDialog(true);
        Function1 function1 = this.onAction;
        function1.invoke(withdrawDialog);
        return Unit.INSTANCE;
    }
}
