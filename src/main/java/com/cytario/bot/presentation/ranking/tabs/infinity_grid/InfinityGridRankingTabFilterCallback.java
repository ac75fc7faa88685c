/*
 * Wraps a view model, a coroutine scope and a bottom sheet state in a no-argument callback whose
 * behaviour is fixed by the constructor that built it. invoke picks a block, hands it with the
 * scope to BuildersKt.c and returns Unit. On the kind-0 path it first dispatches a market filter
 * action to the view model.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class InfinityGridRankingTabFilterCallback implements Function0 {
    /**
     * Only the constructors set this. The (viewModel, scope, sheetState) overload sets 0 and the
     * (scope, sheetState, viewModel) overload sets 1. invoke treats every value other than 0 like
     * 1.
     */
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final InfinityGridRankingTabViewModel viewModel;

    public InfinityGridRankingTabFilterCallback(InfinityGridRankingTabViewModel infinityGridRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.kind = 0;
        this.viewModel = infinityGridRankingTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // Coroutine body launched in the scope for the selected kind
        Function2 block;
        switch (this.kind) {
            case 0:
                // The market filter is set to null before the block is built, and the kind-0 block
                // gets only the sheet state, not the view model.
                this.viewModel.dispatch(new InfinityGridRankingTabUiAction.SetMarketFilter(null));
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$5$1$1$1$1(this.sheetState, null);
                break;
            default:
                block = new InfinityGridRankingTabScreenKt$InfinityGridRankingTabScreen$5$2$2$2$1$1(this.sheetState, this.viewModel, null);
                break;
        }
        BuildersKt.c(this.scope, null, null, block, 3);
        return Unit.INSTANCE;
    }

    /**
     * Takes the same three values as the first constructor with the parameters reordered, and that
     * order alone selects kind 1 instead of 0.
     */
    public InfinityGridRankingTabFilterCallback(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, InfinityGridRankingTabViewModel infinityGridRankingTabViewModel) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = infinityGridRankingTabViewModel;
    }
}
