/*
 * Holds a CoroutineScope and a BottomSheetState. On each call it passes the scope and a new screen
 * block built from the state to BuildersKt.c, and the variant only chooses which of two block
 * classes is built. Variant 0 is the one InfinityGridActiveBotsListContent uses for the filter row
 * click.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridActiveBotsListSheetLauncher implements Function0<Unit> {
    public final int variant;
    public final CoroutineScope scope;
    public final BottomSheetState state;

    public InfinityGridActiveBotsListSheetLauncher(CoroutineScope scope, BottomSheetState state, int i) {
        variant = i;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (variant) {
            case 0:
                {
                    BuildersKt.c(this.scope, null, null, new InfinityGridActiveBotsListScreenKt$InfinityGridActiveBotsListScreen$6$1$1$1(this.state, null), 3);
                    break;
                }
            // Every variant other than 0 builds the second block class with the same scope and
            // state.
            default:
                {
                    BuildersKt.c(this.scope, null, null, new InfinityGridActiveBotsListScreenKt$InfinityGridActiveBotsListScreen$8$1$2$3$1$1(this.state, null), 3);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
