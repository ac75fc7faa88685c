/*
 * Groups the inactive bots list's no-argument callbacks in one Function0, chosen by the variant
 * fixed at construction. Variants 0 to 3 cast target to MartingaleInActiveBotsListViewModel and
 * send one UI action. Any other variant casts target to a Function0 and runs it, and every branch
 * returns Unit.INSTANCE.
 */
package com.cytario.bot.presentation.list.martingale.inactive;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MartingaleInActiveBotsListClickHandler implements Function0 {
    public final int variant;
    public final Object target;

    public MartingaleInActiveBotsListClickHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The numbering differs from the active list's handler: here 1 sends
        // ChangeSelectedMarketFilter(null) and 2 sends CreateBotClicked. Variants 0 and 3 send
        // LoadActiveBots with true and false. A target of the wrong type fails with
        // ClassCastException.
        switch (this.variant) {
            case 0:
                ((MartingaleInActiveBotsListViewModel) this.target).onAction(new MartingaleInActiveBotsListUiAction.LoadActiveBots(true));
                return Unit.INSTANCE;
            case 1:
                ((MartingaleInActiveBotsListViewModel) this.target).onAction(new MartingaleInActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                return Unit.INSTANCE;
            case 2:
                ((MartingaleInActiveBotsListViewModel) this.target).onAction(MartingaleInActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((MartingaleInActiveBotsListViewModel) this.target).onAction(new MartingaleInActiveBotsListUiAction.LoadActiveBots(false));
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
