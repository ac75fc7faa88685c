/*
 * Zero-argument action that launches a coroutine in the stored scope through BuildersKt.c, handing
 * the bottom-sheet state to one of two suspend blocks. Kind 0 picks the first block and any other
 * kind picks the second.
 */
package com.cytario.wallet_history.presentation.mainWallet.mainScreen;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MainScreenSheetAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MainScreenSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // MainScreenLambda builds one action with kind 0 and one with kind 1. Any value other than
        // 0 falls to the default branch.
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new WalletHistoryMainScreenKt$WalletHistoryMainScreen$6$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new WalletHistoryMainScreenKt$WalletHistoryMainScreen$6$1$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
