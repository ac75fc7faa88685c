/*
 * Forwards a one-argument UI event to the martingale bots list view model, with id choosing the
 * action. Id 0 reads the argument as a Boolean and switches the active tab. Any other id reads it
 * as an Integer and sets the active bots count.
 */
package com.cytario.bot.presentation.list.martingale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MartingaleBotsListActionHandler implements Function1 {
    public final int id;
    public final MartingaleBotsListViewModel viewModel;

    public MartingaleBotsListActionHandler(MartingaleBotsListViewModel martingaleBotsListViewModel, int i) {
        this.id = i;
        this.viewModel = martingaleBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // A null or wrongly typed argument throws here, from the cast or the unboxing,
                // before onAction is reached.
                this.viewModel.onAction(new MartingaleBotsListUiAction.ChangeActiveMartingaleBotsTab(((Boolean) obj).booleanValue()));
                break;
            default:
                this.viewModel.onAction(new MartingaleBotsListUiAction.ChangeActiveBotsCount(((Integer) obj).intValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
