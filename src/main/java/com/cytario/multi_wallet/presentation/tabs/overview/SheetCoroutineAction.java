/*
 * Zero-argument action that hands its stored scope, plus a new
 * WalletOverviewTabKt$OverallWalletTab$… object built around the sheet state, to BuildersKt.c,
 * then returns Unit.a. Variants 0 to 4 each pick a distinct class. Any other value, such as 5 or
 * -1, takes the default one.
 */
package com.cytario.multi_wallet.presentation.tabs.overview;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetCoroutineAction implements Function0 {
    // Selects which coroutine is launched on invoke
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Scope and sheet state are stored as given, with no null check, and are read only when invoke
     * runs.
     */
    public SheetCoroutineAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Every case passes null for the two middle arguments and 3 as the last; only the
                // class of the object built differs.
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$4$7$1$1(this.sheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$7$1$1$1$9$1$1(this.sheetState, null), 3);
                break;
            case 2:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$3$1$1$1(this.sheetState, null), 3);
                break;
            case 3:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$7$1$1$2$2$1$1(this.sheetState, null), 3);
                break;
            case 4:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$1$3$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new WalletOverviewTabKt$OverallWalletTab$8$1$2$4$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.a;
    }
}
