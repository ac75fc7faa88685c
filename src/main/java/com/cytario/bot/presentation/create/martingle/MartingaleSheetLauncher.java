/*
 * Hands a new block built from the bottom sheet state to BuildersKt.c within the stored coroutine
 * scope, then returns Unit. Variant 0 uses one Martingale screen block class and any other value
 * uses a second.
 */
package com.cytario.bot.presentation.create.martingle;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleSheetLauncher implements Function0 {

    // Selects which sheet coroutine is launched.
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MartingaleSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.variant = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Both branches pass the same scope, two nulls and 3 to BuildersKt.c; only the
                // block class differs.
                BuildersKt.c(this.scope, null, null, new CreateMartingaleScreenKt$CreateMartingaleScreen$9$1$1$2$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new CreateMartingaleScreenKt$CreateMartingaleScreen$10$2$2$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
