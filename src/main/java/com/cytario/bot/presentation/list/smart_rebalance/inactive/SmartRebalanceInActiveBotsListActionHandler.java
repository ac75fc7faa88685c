/*
 * Turns a no-argument callback into one view model action, chosen by an integer mode fixed at
 * construction. Modes 0 to 3 cast the receiver to the inactive bots list view model and pass it a
 * prebuilt action. Any other mode runs the receiver itself as a callback.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SmartRebalanceInActiveBotsListActionHandler implements Function0<Unit> {

    /**
     * Selects the branch in invoke: 0 and 3 send LoadInActiveBots with true and false
     * respectively, 1 sends ChangeSelectedMarketFilter with null, and 2 sends the shared
     * CreateBotClicked instance.
     */
    public final int mode;

    // The view model for modes 0-3, a callback to forward to otherwise
    public final Object receiver;

    public SmartRebalanceInActiveBotsListActionHandler(Object receiver, int mode) {
        this.mode = mode;
        this.receiver = receiver;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0: {
                SmartRebalanceInActiveBotsListUiAction uiAction = new SmartRebalanceInActiveBotsListUiAction.LoadInActiveBots(true);
                ((SmartRebalanceInActiveBotsListViewModel) receiver).handleAction(uiAction);
                break;
            }
            case 1: {
                SmartRebalanceInActiveBotsListUiAction uiAction = new SmartRebalanceInActiveBotsListUiAction.ChangeSelectedMarketFilter(null);
                ((SmartRebalanceInActiveBotsListViewModel) receiver).handleAction(uiAction);
                break;
            }
            case 2: {
                ((SmartRebalanceInActiveBotsListViewModel) receiver).handleAction(SmartRebalanceInActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                break;
            }
            case 3: {
                SmartRebalanceInActiveBotsListUiAction uiAction = new SmartRebalanceInActiveBotsListUiAction.LoadInActiveBots(false);
                ((SmartRebalanceInActiveBotsListViewModel) receiver).handleAction(uiAction);
                break;
            }
            // The receiver must match the mode: a view model paired with a mode outside 0 to 3, or
            // a plain callback paired with 0 to 3, fails the cast with ClassCastException.
            default: {
                ((Function0) receiver).invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
