/*
 * Runs one of two click actions of the help bottom sheet, chosen by kind. It reads the callback
 * and payload through casts that must match that kind, or a ClassCastException is thrown. Kind 0
 * expects a Function0 and a MutableState holding a Boolean. Any other kind expects a Function1 and
 * a Context, which is wrapped in a GoToSupportPage action.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.help;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// On click functions for the buttons in the help bottom sheet
public final class HelpSheetAction implements Function0 {
    public final int kind;
    public final Function callback;
    public final Object payload;

    public HelpSheetAction(int kind, Object payload, Function callback) {
        this.kind = kind;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 onRead = (Function0) this.callback;
                MutableState hasRead = (MutableState) this.payload;
                // The flag is flipped first and then read back, so onRead fires only on a change
                // from false to true; a change from true to false calls nothing.
                hasRead.setValue(Boolean.valueOf(!((Boolean) hasRead.getValue()).booleanValue()));
                if (((Boolean) hasRead.getValue()).booleanValue()) {
                    onRead.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function1 onAction = (Function1) this.callback;
                Context context = (Context) this.payload;
                onAction.invoke(new HelpBottomSheetUiActions.GoToSupportPage(context));
                return Unit.INSTANCE;
        }
    }
}
