/*
 * When called with no arguments, builds one of two OTCHistoryTabScreenKt blocks and hands it off.
 * Each block takes sheetState and viewModel and is passed with scope to BuildersKt.c. The coin
 * sheet content uses variant 0 and the date section uses 1.
 */
package com.cytario.wallet_history.presentation.mainWallet.tabs.otc;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OTCHistoryTabLaunchLambda implements Function0 {

    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final OTCHistoryTabViewModel viewModel;

    public OTCHistoryTabLaunchLambda(CoroutineScope scope, BottomSheetState sheetState, OTCHistoryTabViewModel viewModel,
            int variant) {
        this.variant = variant;
        this.scope = scope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        // Only exactly 0 picks the first block; 1 or any other value, such as 5, takes the second.
        if (i == 0) {
            OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$1$2$1$1 block = new OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$1$2$1$1(this.sheetState, this.viewModel, null);
            BuildersKt.c(this.scope, null, null, block, 3);
            return Unit.INSTANCE;
        } else {
            OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$2$2$1$1 block = new OTCHistoryTabScreenKt$OTCHistoryTabScreen$5$1$2$2$1$1(this.sheetState, this.viewModel, null);
            BuildersKt.c(this.scope, null, null, block, 3);
            return Unit.INSTANCE;
        }
    }
}
