/*
 * Runs one of five actions, chosen by the id fixed at construction. Ids 0 to 3 treat the target as
 * the active bots list view model and send it a load, filter-clear or create-bot action. Any other
 * id treats the target as a plain callback and invokes it.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActiveBotsListActionRunner implements Function0 {
    public final int actionId;
    public final Object target;

    public ActiveBotsListActionRunner(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.actionId) {
            // Ids 0 and 3 send the same load action, with true and false respectively.
            case 0:
                ((SmartRebalanceActiveBotsListViewModel) this.target).onAction(new SmartRebalanceActiveBotsListUiAction.LoadActiveBots(true));
                return Unit.INSTANCE;
            // Sending null as the selected market clears the market filter.
            case 1:
                ((SmartRebalanceActiveBotsListViewModel) this.target).onAction(new SmartRebalanceActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                return Unit.INSTANCE;
            case 2:
                ((SmartRebalanceActiveBotsListViewModel) this.target).onAction(SmartRebalanceActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((SmartRebalanceActiveBotsListViewModel) this.target).onAction(new SmartRebalanceActiveBotsListUiAction.LoadActiveBots(false));
                return Unit.INSTANCE;
            // The target must match the id. A view model given with the default id, or a callback
            // given with ids 0 to 3, fails its cast with a ClassCastException.
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
