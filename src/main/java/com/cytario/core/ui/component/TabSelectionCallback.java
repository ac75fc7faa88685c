/*
 * Turns a captured index into a call of a captured callback. Selectors 0 to 3 pass the index boxed
 * as an Integer. Selector 4 looks the index up in MarginWalletHistoryTab.entries, and any other
 * value looks it up in HistoryTab.entries; both pass the enum constant instead of the number.
 */
package com.cytario.core.ui.component;

import com.cytario.wallet_history.presentation.component.HistoryTab;
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectionCallback implements Function0 {
    public final int selector;
    public final Function1 callback;
    public final int index;

    public TabSelectionCallback(int index, int selector, Function1 callback) {
        this.selector = selector;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                Function1 function1 = this.callback;
                // Cases 0 to 3 behave identically: index 2 reaches the callback as Integer 2.
                Integer valueOf = Integer.valueOf(this.index);
                function1.invoke(valueOf);
                break;
            }
            case 1: {
                Function1 function1 = this.callback;
                Integer valueOf = Integer.valueOf(this.index);
                function1.invoke(valueOf);
                break;
            }
            case 2: {
                Function1 function1 = this.callback;
                Integer valueOf = Integer.valueOf(this.index);
                function1.invoke(valueOf);
                break;
            }
            case 3: {
                Function1 function1 = this.callback;
                Integer valueOf = Integer.valueOf(this.index);
                function1.invoke(valueOf);
                break;
            }
            case 4: {
                Function1 function1 = this.callback;
                // Example: index 1 passes the second MarginWalletHistoryTab constant. An index
                // outside entries throws IndexOutOfBoundsException before the callback runs.
                Object tab = MarginWalletHistoryTab.entries.get(this.index);
                function1.invoke(tab);
                break;
            }
            default: {
                // Every selector outside 0 to 4, including negative values, takes this HistoryTab
                // lookup.
                Function1 function1 = this.callback;
                Object tab = HistoryTab.entries.get(this.index);
                function1.invoke(tab);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
