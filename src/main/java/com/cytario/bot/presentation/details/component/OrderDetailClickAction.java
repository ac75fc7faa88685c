/*
 * Click handler for a trade history row that sends two UI actions through the captured onAction
 * callback. One action opens the spot order detail sheet and the other carries the clicked item.
 * classId 0 uses the martingale detail actions, and any other value uses the smart rebalance ones.
 */
package com.cytario.bot.presentation.details.component;

import com.cytario.bot.presentation.details.martingale.MartingaleDetailsUiAction;
import com.cytario.bot.presentation.details.smart_rebalance.SmartRebalanceBotsDetailsUiAction;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderDetailClickAction implements Function0 {
    public final int classId;
    public final Function1 onAction;
    public final BotTradeHistoryItem item;

    public OrderDetailClickAction(Function1 function1, BotTradeHistoryItem botTradeHistoryItem, int i) {
        this.classId = i;
        this.onAction = function1;
        this.item = botTradeHistoryItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // In the martingale branch, the sheet is requested first and the item is reported
                // second.
                this.onAction.invoke(MartingaleDetailsUiAction.ShowSpotOrderDetailSheet.INSTANCE);
                this.onAction.invoke(new MartingaleDetailsUiAction.OnOrderDetailClicked(this.item));
                break;
            default:
                // In the smart rebalance branch, the item is reported before the sheet is
                // requested, the reverse of case 0.
                this.onAction.invoke(new SmartRebalanceBotsDetailsUiAction.OnOrderDetailClicked(this.item));
                this.onAction.invoke(SmartRebalanceBotsDetailsUiAction.ShowSpotOrderDetailSheet.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
