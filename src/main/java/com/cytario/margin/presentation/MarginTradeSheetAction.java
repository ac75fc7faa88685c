/*
 * Collects nineteen sheet-related branches into one no-argument callback class. The kind fixed at
 * construction picks which MarginTradeScreenKt block class invoke builds. Every block gets the
 * same stored BottomSheetState and a null second argument, and is handed with the stored scope to
 * BuildersKt.c. The scope and sheet state are shared by all kinds, so an instance always acts on
 * the sheet it was created with.
 */
package com.cytario.margin.presentation;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginTradeSheetAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    /**
     * The constructor does not check kind, so any int is accepted; the switch decides on each
     * invoke what that value means.
     */
    public MarginTradeSheetAction(CoroutineScope scope, BottomSheetState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // For example, kind 3 builds MarginTradeScreenKt$MarginTradeScreen$15$1$24$3$1$1, while
        // kind 18 or -1 matches no case and builds the $14$1$1$4$1$2$9$1$1 block from the default
        // branch.
        switch (this.kind) {
            case 0:
                // Cases differ only in the block class: each builds a new block, so repeated calls
                // never reuse one, and each returns Unit right after handing it off.
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$1$2$8$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 1:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$3$1$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 2:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$2$1$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 3:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$24$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 4:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$1$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 5:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$1$9$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 6:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$1$10$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 7:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$25$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 8:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$17$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 9:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$27$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 10:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$27$3$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 11:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$16$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 12:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$18$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 13:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$18$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 14:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$26$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 15:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$20$2$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 16:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$15$5$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            case 17:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$15$1$19$1$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
            // Default is the only branch for values outside 0 to 17, so a new kind needs its own
            // case above it, or it will take this block without any error.
            default:
                BuildersKt.c(this.scope, null, null, new MarginTradeScreenKt$MarginTradeScreen$14$1$1$4$1$2$9$1$1(this.sheetState, null), 3);
                return Unit.INSTANCE;
        }
    }
}
