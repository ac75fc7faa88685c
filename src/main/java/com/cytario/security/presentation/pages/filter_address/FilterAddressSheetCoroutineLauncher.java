/*
 * A no-argument callback for the coin filter sheet: each invoke wraps onSelect and the sheet state
 * in a new block, passes it with the stored scope to BuildersKt.c, and returns Unit.INSTANCE.
 */
package com.cytario.security.presentation.pages.filter_address;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class FilterAddressSheetCoroutineLauncher implements Function0 {
    public final CoroutineScope scope;
    public final Function1 onSelect;
    public final BottomSheetState sheetState;

    /**
     * Takes the sheet state, then the callback, then the scope. This order differs from the field
     * declarations, so check argument positions when calling it.
     */
    public FilterAddressSheetCoroutineLauncher(BottomSheetState bottomSheetState, Function1 function1, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.onSelect = function1;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        FilterAddressScreenKt$FilterAddressScreenContent$3$1$1$2$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$3$1$1$2$1$1(onSelect,
                sheetState, null);
        BuildersKt.c(scope, null, null, block, 3);
        return Unit.INSTANCE;
    }
}
