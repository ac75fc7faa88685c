/*
 * Zero-argument callback for the spot grid ranking tab, with one of two behaviours fixed at
 * construction by actionId. Each behaviour passes the held BottomSheetState to a
 * SpotGridRankingTabScreenKt object given to BuildersKt.c with the held scope. Only the non-zero
 * id sends SetMarketFilter(null) to the view model first.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotGridMarketFilterAction implements Function0 {
    public final int actionId;
    public final SpotGridRankingTabViewModel viewModel;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState bottomSheetState;

    /**
     * Parameter order picks the branch. With the view model first, actionId is 1 and the
     * filter-clearing default branch runs. With the scope first, actionId is 0.
     */
    public SpotGridMarketFilterAction(SpotGridRankingTabViewModel spotGridRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.actionId = 1;
        this.viewModel = spotGridRankingTabViewModel;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
    }

    public SpotGridMarketFilterAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotGridRankingTabViewModel spotGridRankingTabViewModel) {
        this.actionId = 0;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
        this.viewModel = spotGridRankingTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SpotGridRankingTabViewModel vm = this.viewModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        BottomSheetState bottomSheetState = this.bottomSheetState;
        // With 0, both the sheet state and the view model go to the $5$2$2$2$1$1 object. Every
        // other value clears the market filter before its launch.
        switch (this.actionId) {
            case 0:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$5$2$2$2$1$1(bottomSheetState, vm, null), 3);
                break;
            default:
                // Clears the market filter, then hides the sheet
                vm.onAction(new SpotGridRankingTabUiAction.SetMarketFilter(null));
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$5$1$1$1$1(bottomSheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
