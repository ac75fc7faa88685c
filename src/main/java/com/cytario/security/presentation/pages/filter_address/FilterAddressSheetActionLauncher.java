/*
 * Turns an action index into a no-argument callback. Each invoke picks one of six block classes by
 * the index, builds a fresh instance around the stored sheet state, passes it with the stored
 * scope to BuildersKt.c, and returns Unit.INSTANCE. The index, scope and sheet state are all
 * final, so an instance always takes the same branch. FilterAddressSheetsContent creates these
 * with indices 0, 1 and 2.
 */
package com.cytario.security.presentation.pages.filter_address;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

// Launches the sheet coroutine selected by the action index.
public final class FilterAddressSheetActionLauncher implements Function0 {
    /**
     * Indices 0 to 4 select a specific block class, and any other value uses the default block, so
     * 5 and 99 behave the same.
     */
    public final int action;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * Parameters come in the order scope, sheet state, index; FilterAddressSheetCoroutineLauncher
     * instead takes the sheet state first.
     */
    public FilterAddressSheetActionLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int action) {
        this.action = action;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // A new block object is built on every call, so repeated invokes never reuse a block. The
        // second argument to every block constructor here is null.
        switch (action) {
            case 0:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$3$1$3$2$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$3$1$3$2$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            case 1:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$3$1$1$1$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$3$1$1$1$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            case 2:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$3$1$2$2$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$3$1$2$2$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            case 3:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$3$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$3$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            case 4:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$4$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$4$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
            default:
                {
                    FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$5$1$1 block = new FilterAddressScreenKt$FilterAddressScreenContent$2$1$1$5$1$1(sheetState,
                            null);
                    BuildersKt.c(scope, null, null, block, 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
