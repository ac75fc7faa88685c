/*
 * Callback that hands a smart rebalance screen block built from the bottom sheet state to
 * BuildersKt.c in the stored scope. It then sends the clear-market-paging action to the view model
 * and returns Unit.
 */
package com.cytario.bot.presentation.create.smart_rebalance;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartReBalanceSheetLauncher implements Function0 {

    public final CoroutineScope scope;
    public final CreateSmartReBalanceViewModel viewModel;
    public final BottomSheetState sheetState;

    public SmartReBalanceSheetLauncher(CoroutineScope coroutineScope, CreateSmartReBalanceViewModel createSmartReBalanceViewModel, BottomSheetState bottomSheetState) {
        this.scope = coroutineScope;
        this.viewModel = createSmartReBalanceViewModel;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        BuildersKt.c(this.scope, null, null, new CreateSmartReBalanceScreenKt$CreateSmartReBalanceScreen$10$5$1$1(this.sheetState, null), 3);
        // This action is sent within the same invoke, right after BuildersKt.c returns.
        this.viewModel.onAction(CreateSmartReBalanceUiAction.ClearMarketPagingState.INSTANCE);
        return Unit.INSTANCE;
    }
}
