/*
 * Each time it is invoked, passes the held scope and a new coroutine body to BuildersKt.c. Unlike
 * the launcher, the body is built from both the sheet state and the view model, and there is no
 * mode to choose between bodies.
 */
package com.cytario.bot.presentation.list.smart_rebalance.inactive;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartRebalanceInActiveBotsListSheetOpener implements Function0<Unit> {

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public final SmartRebalanceInActiveBotsListViewModel viewModel;

    public SmartRebalanceInActiveBotsListSheetOpener(SmartRebalanceInActiveBotsListViewModel smartRebalanceInActiveBotsListViewModel, BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = smartRebalanceInActiveBotsListViewModel;
    }

    @Override
    public final Unit invoke() {
        // A fresh body object is created on each call, so repeated invocations each pass their own
        // body.
        BuildersKt.c(this.scope, null, null, new SmartRebalanceInActiveBotsListScreenKt$SmartRebalanceInActiveBotsListScreen$7$1$2$1$1$1(this.sheetState, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
