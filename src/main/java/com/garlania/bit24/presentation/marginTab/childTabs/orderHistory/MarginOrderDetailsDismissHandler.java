/*
 * A no-argument callback that passes its scope and a new suspend body built from sheetState to
 * BuildersKt.c, with the body class chosen by caseIndex across seven branches. Case 0 returns
 * whatever BuildersKt.c returns, while every other case returns Unit. That is why the type is
 * Function0<Object> rather than Function0<Unit>.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches one of the bottom sheet coroutines, chosen by the case index
public final class MarginOrderDetailsDismissHandler implements Function0<Object> {
    private final CoroutineScope scope;
    private final BottomSheetState sheetState;
    /**
     * Values 0 to 5 each pick their own body, and 6, -1 or any other value falls to the default
     * branch. In MarginOrdersHistoryDetailsSheetContent, 3 serves as the filter sheet dismiss and
     * 1 as the chooser's resolved market error callback.
     */
    private final int caseIndex;

    public MarginOrderDetailsDismissHandler(CoroutineScope scope, BottomSheetState sheetState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    /**
     * Callers that hold this as a Function0 get an Object back; only case 0 gives something other
     * than Unit.INSTANCE.
     */
    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                // Returns the launched job instead of Unit
                return BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$collapseDateRangePickerBottomSheet$1$1$1(this.sheetState, null), 3);
            }
            case 1: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$7$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$2$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$6$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
            case 4: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$4$1$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
            case 5: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$4$1$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                BuildersKt.c(this.scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$4$1$4$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
