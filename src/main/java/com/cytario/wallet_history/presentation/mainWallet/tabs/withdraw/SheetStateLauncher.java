/*
 * Wraps a no-argument callback that hands a withdraw history coroutine block to BuildersKt.c on a
 * stored scope. Each variant builds a different WithdrawHistoryTabScreen block. Every block
 * receives both the bottom sheet state and the view model, unlike the sheet-only blocks of
 * SheetActionLambda. WithdrawHistoryTabSheets creates variant 0 for the filter sheet, 1 for the
 * coin sheet and 2 for the date sheet.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetStateLauncher implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Passed into every block alongside sheetState; this class itself never calls a method on it.
     */
    public final WithdrawHistoryTabViewModel viewModel;

    public SheetStateLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, WithdrawHistoryTabViewModel withdrawHistoryTabViewModel, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = withdrawHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 1 each have their own block. 2 and any other value fall to the default
        // block.
        switch (this.variant) {
            case 0:
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$2$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$2$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$2$1$1(this.sheetState, this.viewModel, null);
                CoroutineScope coroutineScope = this.scope;
                // Every case uses the same call shape: the scope, two nulls, the block and 3. Only
                // the block class changes.
                BuildersKt.c(coroutineScope, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$1$2$1$1, 3);
                break;
            case 1:
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$2$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$2$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$2$1$1(this.sheetState, this.viewModel, null);
                CoroutineScope coroutineScope2 = this.scope;
                BuildersKt.c(coroutineScope2, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$2$2$1$1, 3);
                break;
            default:
                WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$2$1$1 withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$2$1$1 = new WithdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$2$1$1(this.sheetState, this.viewModel, null);
                CoroutineScope coroutineScope3 = this.scope;
                BuildersKt.c(coroutineScope3, null, null, withdrawHistoryTabScreenKt$WithdrawHistoryTabScreen$6$1$3$2$1$1, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
