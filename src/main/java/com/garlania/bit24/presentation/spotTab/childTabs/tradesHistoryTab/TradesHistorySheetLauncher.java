/*
 * No-argument callback that hands BuildersKt.c the held CoroutineScope, a new
 * TradesHistoryTabScreen suspend block holding the held BottomSheetState, and the value 3. The
 * integer kind picks which of seven blocks is used. The filter sheets use kinds 2, 3 and 4, and
 * the trade detail sheet uses kind 5.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.tradesHistoryTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TradesHistorySheetLauncher implements Function0 {
    /**
     * Values 0 to 5 each select their own case; 6 and any other value share the default block.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * The int comes last here, whereas OrdersHistorySheetAction takes it first.
     */
    public TradesHistorySheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$3$3$1$1(this.sheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$3$4$1$1(this.sheetState, null), 3);
                break;
            case 2:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$5$1$4$3$1$1(this.sheetState, null), 3);
                break;
            case 3:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$5$1$2$3$1$1(this.sheetState, null), 3);
                break;
            case 4:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$5$1$3$3$1$1(this.sheetState, null), 3);
                break;
            case 5:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$5$1$1$1$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new TradesHistoryTabScreenKt$TradesHistoryTabScreen$3$2$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
