/*
 * Click callback for one trade history item on the spot grid details screen. Each invoke sends an
 * OnOrderDetailClicked action carrying that item, then sends the action that shows the spot order
 * details sheet, and returns Unit.
 */
package com.cytario.bot.presentation.details.spot_grid;

import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SpotGridOrderDetailClickHandler implements Function0 {
    public final Function1 onAction;
    public final BotTradeHistoryItem tradeHistoryItem;

    public SpotGridOrderDetailClickHandler(Function1 function1, BotTradeHistoryItem botTradeHistoryItem) {
        this.onAction = function1;
        this.tradeHistoryItem = botTradeHistoryItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SpotGridBotsDetailsUiAction.OnOrderDetailClicked onOrderDetailClicked = new SpotGridBotsDetailsUiAction.OnOrderDetailClicked(this.tradeHistoryItem);
        // The cast requires onAction to be the details screen's own action lambda; any other
        // Function1 makes invoke throw ClassCastException before either action is sent.
        SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$4$1$1 screenAction = (SpotGridBotsDetailsScreenKt$SpotGridBotDetailsScreen$4$1$1) this.onAction;
        screenAction.invoke(onOrderDetailClicked);
        screenAction.invoke(SpotGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet.INSTANCE);
        return Unit.INSTANCE;
    }
}
