/*
 * Bottom sheet callback for the OTC orders tab. Each variant gives the scope and a block holding
 * the sheet state to BuildersKt.c, and the block class is chosen by variant.
 */
package com.garlania.bit24.presentation.otcTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SheetCollapseAction implements Function0 {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public SheetCollapseAction(CoroutineScope scope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = scope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // 0 uses the filter-sheet collapse block and 1 the date-range-picker one, and both return
        // the BuildersKt.c result. 2 and any other value use the two OTCOrdersTab$4 blocks and
        // return Unit instead.
        switch (this.variant) {
            case 0:
                return BuildersKt.c(this.scope, null, null, new OTCOrdersTabKt$OTCOrdersTab$6$collapseFilterBottomSheet$1$1$1(this.sheetState, null), 3);
            case 1:
                return BuildersKt.c(this.scope, null, null, new OTCOrdersTabKt$OTCOrdersTab$6$collapseDateRangePickerBottomSheet$1$1$1(this.sheetState, null), 3);
            case 2:
                BuildersKt.c(this.scope, null, null, new OTCOrdersTabKt$OTCOrdersTab$4$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            default:
                BuildersKt.c(this.scope, null, null, new OTCOrdersTabKt$OTCOrdersTab$4$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
