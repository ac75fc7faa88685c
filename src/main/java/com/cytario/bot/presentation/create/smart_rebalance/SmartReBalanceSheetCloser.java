/*
 * Callback that, on each invoke, builds a smart rebalance screen block from the bottom sheet
 * state, hands it with the stored scope to BuildersKt.c, and returns Unit. It sends no view model
 * action.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartReBalanceSheetCloser implements Function0 {

    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SmartReBalanceSheetCloser(BottomSheetState bottomSheetState, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new CreateSmartReBalanceScreenKt$CreateSmartReBalanceScreen$10$6$1$4$1$1(this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
