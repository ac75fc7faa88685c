/*
 * No-argument Kotlin function that passes its CoroutineScope to BuildersKt.c together with a new
 * screen block built from the sheet state and the view model. Unlike
 * InfinityGridActiveBotsListSheetLauncher, it also hands the view model to that block.
 */
package com.cytario.bot.presentation.list.infinity_grid.active;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridActiveBotsListSheetCoroutine implements Function0<Unit> {
    public final CoroutineScope scope;
    public final BottomSheetState state;
    public final InfinityGridActiveBotsListViewModel viewModel;

    public InfinityGridActiveBotsListSheetCoroutine(InfinityGridActiveBotsListViewModel viewModel, BottomSheetState state, CoroutineScope scope) {
        this.scope = scope;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        // Each call builds a fresh block object, so repeated calls each make their own
        // BuildersKt.c call with the same scope.
        BuildersKt.c(this.scope, null, null, new InfinityGridActiveBotsListScreenKt$InfinityGridActiveBotsListScreen$8$1$2$1$1$1(this.state, this.viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
