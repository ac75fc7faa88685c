/*
 * Turns a click into a no-argument callable whose two untyped fields are cast according to kind.
 * Kind 0 dispatches an orders-tab change for a MarginTradeListTab, kind 1 asks for the limits
 * sheet for the symbol held in a MutableState, and any other kind runs two callbacks. It always
 * returns Unit. A target or payload of the wrong type fails with ClassCastException when the click
 * runs, not when the handler is built.
 */
package com.cytario.margin.presentation;

import androidx.compose.runtime.MutableState;

import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.presentation.model.MarginTradeListTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarginTradeClickHandler implements Function0 {
    public final int kind;
    /**
     * Holds the view model for kinds 0 and 1 and the first callback otherwise. payload holds the
     * tab, the symbol state or the second callback.
     */
    public final Object target;
    public final Object payload;

    public MarginTradeClickHandler(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MarginTradeViewModel vm = (MarginTradeViewModel) target;
                MarginTradeListTab newTab = (MarginTradeListTab) payload;

                vm.dispatch(new MarginTradeUiAction.OnOrdersTabClicked(newTab));
                break;
            }

            case 1: {
                MarginTradeViewModel vm = (MarginTradeViewModel) target;

                // The symbol is read when the click runs, so it is the state's value at that
                // moment, not its value when this handler was built.
                String symbol = (String) ((MutableState) payload).getValue();
                vm.dispatch(new MarginTradeUiAction.ShowLimitsSheet(new EditTpSlType.Trade(symbol)));
                break;
            }

            default: {
                // Runs both wrapped callbacks in order.
                Function0 firstAction = (Function0) target;
                Function0 secondAction = (Function0) payload;

                // The second callback runs only after the first returns. If the first throws, the
                // second is skipped.
                firstAction.invoke();
                secondAction.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
