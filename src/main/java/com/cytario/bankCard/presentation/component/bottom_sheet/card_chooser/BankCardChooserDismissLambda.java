/*
 * Keeps either the card chooser view model or a plain callback in a single untyped field and runs
 * the one that matches the mode. The caller must pair the mode with the right kind of target,
 * because the cast depends on it.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BankCardChooserDismissLambda implements Function0<Unit> {
    public final int mode;
    public final Object target;

    public BankCardChooserDismissLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 dismisses through the view model; any other mode runs the wrapped callback.
        switch (mode) {
            case 0:
                ((BankCardChooserBottomSheetViewModel) target).onAction(BankCardChooserBottomSheetUiActions.Dismiss.INSTANCE);
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
