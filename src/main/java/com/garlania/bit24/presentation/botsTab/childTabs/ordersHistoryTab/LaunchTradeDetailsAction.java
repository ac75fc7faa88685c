/*
 * A no-argument callback that, each time it runs, builds a new block object from the
 * orders-history view model, one trade history item and a bottom sheet state, hands it with the
 * captured coroutine scope to BuildersKt.c, and returns Unit.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchTradeDetailsAction implements Function0 {
    public final CoroutineScope scope;
    public final BotOrdersHistoryTabViewModel viewModel;
    public final BotTradeHistoryItem item;
    public final BottomSheetState sheetState;

    public LaunchTradeDetailsAction(CoroutineScope coroutineScope, BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, BotTradeHistoryItem botTradeHistoryItem, BottomSheetState bottomSheetState) {
        this.scope = coroutineScope;
        this.viewModel = botOrdersHistoryTabViewModel;
        this.item = botTradeHistoryItem;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // The two nulls and the trailing 3 are passed as they stand; because the block is built
        // inside invoke, each invocation gets its own instance.
        BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$4$1$1$2$1$1$1(this.viewModel, this.item, this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
