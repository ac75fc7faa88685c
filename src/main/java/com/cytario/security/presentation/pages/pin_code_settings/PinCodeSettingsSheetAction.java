/*
 * Wraps one of two bottom sheet coroutine blocks as a no-argument callback. The constructor stores
 * a coroutine scope, a BottomSheetState and a variant number. Each invoke builds a fresh block
 * bound to that sheet state, passes it with the stored scope to BuildersKt.c, and then returns
 * Unit.
 */
package com.cytario.security.presentation.pages.pin_code_settings;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class PinCodeSettingsSheetAction implements Function0 {
    // Selects which sheet coroutine is launched
    public final int variant;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState sheetState;

    /**
     * The int parameter becomes variant, and it is the last parameter, after the scope and the
     * sheet state.
     */
    public PinCodeSettingsSheetAction(CoroutineScope coroutineScope, BottomSheetState state, int i) {
        this.variant = i;
        this.coroutineScope = coroutineScope;
        this.sheetState = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Only variant 0 takes this branch. Any other value, such as 1 or -1, falls to the
            // default block.
            case 0:
                // Both branches pass the same two nulls and the trailing 3, and each block is
                // constructed with null as its second argument; only the block class differs.
                BuildersKt.c(
                        coroutineScope,
                        null, null,
                        new PinCodeSettingsScreenKt$PinCodeSettingsScreenContent$2$1$8$1$1
                                (this.sheetState, null),
                        3);
                break;
            default:
                BuildersKt.c(
                        coroutineScope,
                        null, null,
                        new PinCodeSettingsScreenKt$PinCodeSettingsScreenContent$3$1$1$2$1$1
                                (this.sheetState, null),
                        3);
                break;
        }
        return Unit.INSTANCE;
    }

}
