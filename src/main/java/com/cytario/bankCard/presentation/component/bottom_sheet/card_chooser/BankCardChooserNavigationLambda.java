/*
 * Turns a mode and a callback into a no-argument function that sends one card chooser action
 * carrying no data. The actions are shared INSTANCE singletons, so repeated runs send the same
 * objects.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankCardChooserNavigationLambda implements Function0<Unit> {
    public final int mode;
    public final Function1 callback;

    public BankCardChooserNavigationLambda(int mode, Function1 callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 reloads the card list; other modes open the add-card flow.
        switch (mode) {
            case 0:
                callback.invoke(BankCardChooserBottomSheetUiActions.GetBankCardList.INSTANCE);
                break;
            case 1:
                // Modes 1 and default send the same action, so for example both mode 1 and mode 7
                // request navigation to add a card.
                callback.invoke(BankCardChooserBottomSheetUiActions.NavigateToAddBankCard.INSTANCE);
                break;
            default:
                callback.invoke(BankCardChooserBottomSheetUiActions.NavigateToAddBankCard.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
