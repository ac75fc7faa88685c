/*
 * Builds a zero-argument callback that, when invoked, passes the held coroutine scope and a new
 * coroutine body built from the held sheet state to BuildersKt.c, then returns Unit. The branch
 * field picks which of two coroutine-body classes is built, and both get the same sheet state.
 */
package com.cytario.multi_wallet.presentation.tabs.bots;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BotsWalletSheetLauncher implements Function0 {
    /**
     * Branch 0 builds the $4 body, and any other value builds the $5 body.
     * BotsWalletTabContentLambda builds this launcher with 1.
     */
    public final int branch;

    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public BotsWalletSheetLauncher(CoroutineScope s, BottomSheetState state, int branch) {
        this.branch = branch;
        this.scope = s;
        this.sheetState = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (branch) {
            case 0:
                CoroutineScope $this$launch = this.scope;
                BottomSheetState sheetState = this.sheetState;

                // The two null arguments and the trailing 3 are passed the same way in both
                // branches. Only the body class differs.
                BuildersKt.c($this$launch, null, null, new BotsWalletTabKt$BotsWalletTab$4$1$1$2$1$1$1(sheetState, null), 3);
                break;
            default:
                CoroutineScope $this$launch2 = this.scope;
                BottomSheetState sheetState2 = this.sheetState;

                BuildersKt.c($this$launch2, null, null, new BotsWalletTabKt$BotsWalletTab$5$1$1$1$1(sheetState2, null), 3);
                break;
        }

        // Unit is returned after either branch so that callers of Function0 always get a value.
        return Unit.INSTANCE;
    }
}
