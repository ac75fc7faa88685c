/*
 * Gives the deposit history sheets a no-argument callback. Kind chooses one of three block
 * classes, each built from the stored sheet state and view model with a null third argument, and
 * that block goes with the stored scope to BuildersKt.c. Every path returns Unit.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.deposit;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DepositHistorySheetLauncher implements Function0 {
    /**
     * DepositHistorySheets passes 0 for the coin sheet, 1 for the date section and 2 for the
     * filter sheet. Any value other than 0 or 1 takes the default branch.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final DepositHistoryTabViewModel viewModel;

    public DepositHistorySheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, DepositHistoryTabViewModel depositHistoryTabViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = depositHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$2$2$1$1 depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$2$2$1$1 = new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$2$2$1$1(this.sheetState, this.viewModel, null);
                // The same scope, two nulls and the trailing 3 are passed in all three branches;
                // only the block class differs.
                BuildersKt.c(this.scope, null, null, depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$2$2$1$1, 3);
                break;
            case 1:
                DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$3$2$1$1 depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$3$2$1$1 = new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$3$2$1$1(this.sheetState, this.viewModel, null);
                BuildersKt.c(this.scope, null, null, depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$3$2$1$1, 3);
                break;
            // Kind 2 lands here, so the filter sheet's callback gets the $5$1$1$2$1$1 block
            // without a case label of its own.
            default:
                DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$1$2$1$1 depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$1$2$1$1 = new DepositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$1$2$1$1(this.sheetState, this.viewModel, null);
                BuildersKt.c(this.scope, null, null, depositHistoryTabScreenKt$DepositHistoryTabScreen$5$1$1$2$1$1, 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
