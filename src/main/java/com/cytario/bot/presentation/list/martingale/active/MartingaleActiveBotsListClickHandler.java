/*
 * Bundles several no-argument callbacks of the active bots list into one Function0, picked by the
 * variant fixed at construction. Variants 0 to 3 cast target to MartingaleActiveBotsListViewModel
 * and send it one UI action. Any other variant casts target to a Function0 and runs it. Each
 * branch returns Unit.INSTANCE.
 */
package com.cytario.bot.presentation.list.martingale.active;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MartingaleActiveBotsListClickHandler implements Function0 {
    public final int variant;
    public final Object target;

    public MartingaleActiveBotsListClickHandler(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant and target must agree, or the cast fails with ClassCastException. Variants 0 and
        // 2 differ only in the flag given to LoadActiveBots: true for 0, false for 2.
        switch (this.variant) {
            case 0:
                ((MartingaleActiveBotsListViewModel) this.target).onAction(new MartingaleActiveBotsListUiAction.LoadActiveBots(true));
                return Unit.INSTANCE;
            case 1:
                ((MartingaleActiveBotsListViewModel) this.target).onAction(MartingaleActiveBotsListUiAction.CreateBotClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((MartingaleActiveBotsListViewModel) this.target).onAction(new MartingaleActiveBotsListUiAction.LoadActiveBots(false));
                return Unit.INSTANCE;
            case 3:
                ((MartingaleActiveBotsListViewModel) this.target).onAction(new MartingaleActiveBotsListUiAction.ChangeSelectedMarketFilter(null));
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
