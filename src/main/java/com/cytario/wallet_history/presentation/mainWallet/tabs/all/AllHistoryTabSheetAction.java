/*
 * Zero-argument action that launches a coroutine on the stored scope through BuildersKt.c, giving
 * the suspend block both the bottom-sheet state and the AllHistoryTabViewModel. Kind 0 selects one
 * block and every other kind selects the other.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.all;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class AllHistoryTabSheetAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final AllHistoryTabViewModel viewModel;

    public AllHistoryTabSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, AllHistoryTabViewModel allHistoryTabViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = allHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unlike AllHistoryTabHandler, both branches here also pass the view model to the launched
        // block.
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$5$1$1$2$1$1(this.sheetState, this.viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new AllHistoryTabScreenKt$AllHistoryTabScreen$5$1$2$2$1$1(this.sheetState, this.viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
