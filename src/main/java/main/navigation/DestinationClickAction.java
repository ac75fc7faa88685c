/*
 * Click handler for a top-level tab: the stored kind picks a destination and passes it to the
 * captured selection callback, then returns Unit.
 */
package main.navigation;

import cash.bit24.main.mainActivity.MainViewModelLambda;

import com.cytario.core.navigation.TopLevelDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestinationClickAction
        implements Function0 {

    public final int kind;
    public final MainViewModelLambda $onDestinationSelected;

    public DestinationClickAction(MainViewModelLambda callable, int kind) {
        this.kind = kind;
        this.$onDestinationSelected = callable;
    }

    @Override
    public final Object invoke() {
        // kind selects the top level destination that is opened
        switch (this.kind) {
            case 0:
                // Wallet is built new on each click with a null argument, while the other
                // destinations are singleton instances.
                this.$onDestinationSelected.invoke(new TopLevelDestination.Wallet(null));
                break;
            case 1:
                this.$onDestinationSelected.invoke(TopLevelDestination.Trade.INSTANCE);
                break;
            case 2:
                this.$onDestinationSelected.invoke(TopLevelDestination.Prices.INSTANCE);
                break;
            default:
                // Any kind other than 0, 1 or 2 falls back to Home, so an unexpected kind still
                // navigates and does not fail.
                this.$onDestinationSelected.invoke(TopLevelDestination.Home.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }

}
