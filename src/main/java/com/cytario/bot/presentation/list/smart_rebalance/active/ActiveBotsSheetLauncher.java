/*
 * Click handler that starts coroutine work tied to the bottom sheet. Each call builds a fresh
 * block holding the sheet state and the active bots list view model, then passes it with the
 * stored scope to BuildersKt.c. Unlike ActiveBotsCoroutineLauncher, it hands the view model to the
 * block and has a single fixed path.
 */
package com.cytario.bot.presentation.list.smart_rebalance.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ActiveBotsSheetLauncher implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final SmartRebalanceActiveBotsListViewModel viewModel;

    public ActiveBotsSheetLauncher(SmartRebalanceActiveBotsListViewModel smartRebalanceActiveBotsListViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = smartRebalanceActiveBotsListViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A new block is built on every call, so no block instance is shared between clicks.
        SmartRebalanceActiveBotsListScreenKt$SmartRebalanceActiveBotsListScreen$8$1$2$1$1$1 block = new SmartRebalanceActiveBotsListScreenKt$SmartRebalanceActiveBotsListScreen$8$1$2$1$1$1(this.sheetState, this.viewModel, null);
        CoroutineScope coroutineScope = this.scope;
        BuildersKt.c(coroutineScope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
