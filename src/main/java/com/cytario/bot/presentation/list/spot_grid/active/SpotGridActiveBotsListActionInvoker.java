/*
 * Turns a fixed case number into one call on the active bots list view model, or into a call to a
 * wrapped Function0, and returns Unit either way.
 */
package com.cytario.bot.presentation.list.spot_grid.active;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Either sends a UI action to the view model or, in the default case, runs a wrapped callback.
public final class SpotGridActiveBotsListActionInvoker implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SpotGridActiveBotsListActionInvoker(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Case 0 sends LoadActiveBots(true) and case 3 sends LoadActiveBots(false). Case 1 sends a
        // market filter change with null, and case 2 sends the shared CreateBotClicked instance.
        // The target's type must fit the case: a view model built with caseIndex 4 fails the
        // Function0 cast.
        switch (caseIndex) {
            case 0:
                ((SpotGridActiveBotsListViewModel) target).mutableEvents(new SpotGridActiveBotsListUiAction.LoadActiveBots(true));
                break;
            case 1:
                ((SpotGridActiveBotsListViewModel) target).mutableEvents(new SpotGridActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                break;
            case 2:
                ((SpotGridActiveBotsListViewModel) target).mutableEvents(SpotGridActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                break;
            case 3:
                ((SpotGridActiveBotsListViewModel) target).mutableEvents(new SpotGridActiveBotsListUiAction.LoadActiveBots(false));
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
