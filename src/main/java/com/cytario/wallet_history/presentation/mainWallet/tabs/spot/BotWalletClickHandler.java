/*
 * Acts as a no-argument click callback. On each invoke it starts one coroutine through
 * BuildersKt.c in the captured scope, with a block built from the captured sheet state and view
 * model. The kind fixed at construction picks one of three blocks. SpotHistorySheetContent creates
 * it with kind 0 for the date section, kind 1 for the filter sheet and kind 2 for the coin sheet.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.spot;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches the sheet coroutine chosen by kind in the given scope
public final class BotWalletClickHandler implements Function0 {
    /**
     * Only 0 and 1 are matched by their own cases. Any other value, such as 2 or -1, runs the
     * default block.
     */
    public final int kind;

    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final SpotHistoryTabViewModel viewModel;


    public BotWalletClickHandler(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotHistoryTabViewModel spotHistoryTabViewModel, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = spotHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        BottomSheetState bottomSheetState = this.sheetState;
        SpotHistoryTabViewModel spotHistoryTabViewModel = this.viewModel;
        int i = this.kind;
        // The result is always Unit, whichever branch runs, so callers can hold this as a
        // Function0<Unit>.
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                // Each block is built fresh on every click, so two clicks launch two separate
                // coroutines.
                SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$3$2$1$1 block = new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$3$2$1$1(bottomSheetState, spotHistoryTabViewModel, null);
                BuildersKt.c(coroutineScope, null, null, block, 3);
                break;
            case 1:
                SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$1$2$1$1 block2 = new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$1$2$1$1(bottomSheetState, spotHistoryTabViewModel, null);
                BuildersKt.c(coroutineScope, null, null, block2, 3);
                break;
            default:
                SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$2$2$1$1 block3 = new SpotHistoryTabScreenKt$SpotHistoryTabScreen$5$1$2$2$1$1(bottomSheetState, spotHistoryTabViewModel, null);
                BuildersKt.c(coroutineScope, null, null, block3, 3);
                break;
        }
        return unit;
    }
}
