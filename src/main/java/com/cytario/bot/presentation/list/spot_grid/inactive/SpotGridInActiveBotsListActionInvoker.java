/*
 * Turns a fixed case number into one call on the inactive bots list view model, or into a call to
 * a wrapped Function0, and returns Unit either way.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Either sends a UI action to the view model or, in the default case, runs a wrapped callback.
public final class SpotGridInActiveBotsListActionInvoker implements Function0 {
    public final int caseIndex;
    public final Object target;

    public SpotGridInActiveBotsListActionInvoker(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The case order differs from the active list's invoker. Here 1 is CreateBotClicked, 2 is
        // LoadInActiveBots(false), and 3 sends a market filter change with null, so indices cannot
        // be copied between the two. A target whose type does not fit its case fails its cast.
        switch (caseIndex) {
            case 0:
                ((SpotGridInActiveBotsListViewModel) target).mutableEvents(new SpotGridInActiveBotsListUiAction.LoadInActiveBots(true));
                break;
            case 1:
                ((SpotGridInActiveBotsListViewModel) target).mutableEvents(SpotGridInActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                break;
            case 2:
                ((SpotGridInActiveBotsListViewModel) target).mutableEvents(new SpotGridInActiveBotsListUiAction.LoadInActiveBots(false));
                break;
            case 3:
                ((SpotGridInActiveBotsListViewModel) target).mutableEvents(new SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                break;
            default:
                ((Function0) target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
