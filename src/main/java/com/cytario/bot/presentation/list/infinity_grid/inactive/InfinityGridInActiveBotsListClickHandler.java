/*
 * Turns several no-argument click callbacks of the inactive bots list into one class. The integer
 * id picks what invoke does with the captured target. Ids 0 to 3 treat target as the list view
 * model and send it a UI action. Any other id treats target as a plain callback and runs it. Every
 * branch returns Unit.
 */
package com.cytario.bot.presentation.list.infinity_grid.inactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InfinityGridInActiveBotsListClickHandler implements Function0 {
    public final int id;
    /**
     * For ids 0 to 3 this must be the view model, and for every other id a Function0, or the cast
     * in invoke throws ClassCastException.
     */
    public final Object target;

    public InfinityGridInActiveBotsListClickHandler(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        InfinityGridInActiveBotsListUiAction.ChangeSelectedMarketFilter changeSelectedMarketFilter;
        switch (this.id) {
            // Ids 0 and 2 send the same LoadInActiveBots action and differ only in its flag: true
            // here, false in case 2.
            case 0:
                ((InfinityGridInActiveBotsListViewModel) this.target).onAction(new InfinityGridInActiveBotsListUiAction.LoadInActiveBots(true));
                break;
            case 1:
                ((InfinityGridInActiveBotsListViewModel) this.target).onAction(InfinityGridInActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                break;
            case 2:
                ((InfinityGridInActiveBotsListViewModel) this.target).onAction(new InfinityGridInActiveBotsListUiAction.LoadInActiveBots(false));
                break;
            case 3:
                // The new filter is given null as its market rather than a selected one.
                changeSelectedMarketFilter = new InfinityGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(null);
                ((InfinityGridInActiveBotsListViewModel) this.target).onAction(changeSelectedMarketFilter);
                break;
            default:
                ((Function0) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
