/*
 * Zero-argument callback for the smart rebalance ranking tab, with one of two behaviours fixed at
 * construction by actionId. Both behaviours hand the held BottomSheetState to a new
 * SmartRebalanceRankingTabScreenKt object, which is passed to BuildersKt.c along with the held
 * CoroutineScope. Only actionId 0 first sends SetMarketFilter(null) to the view model. invoke
 * returns Unit.INSTANCE in every case.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SmartRebalanceSheetAction implements Function0 {
    public final int actionId;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState bottomSheetState;
    public final SmartRebalanceRankingTabViewModel viewModel;

    /**
     * The two constructors differ only in parameter order, and that order is what sets actionId:
     * scope first gives 1, view model first gives 0.
     */
    public SmartRebalanceSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel) {
        this.actionId = 1;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
        this.viewModel = smartRebalanceRankingTabViewModel;
    }

    public SmartRebalanceSheetAction(SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.actionId = 0;
        this.viewModel = smartRebalanceRankingTabViewModel;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        SmartRebalanceRankingTabViewModel vm = this.viewModel;
        BottomSheetState bottomSheetState = this.bottomSheetState;
        // Only 0 takes the filter-clearing branch. Any other value reaches default, including the
        // 1 set by the scope-first constructor, and there both the sheet state and the view model
        // go to the $5$2$2$2$1$1 object.
        switch (this.actionId) {
            case 0:
                // Clears the market filter, then hides the sheet
                vm.onAction(new SmartRebalanceRankingTabUiAction.SetMarketFilter(null));
                BuildersKt.c(coroutineScope, null, null, new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$1$1$1$1(bottomSheetState, null), 3);
                break;
            default:
                BuildersKt.c(coroutineScope, null, null, new SmartRebalanceRankingTabScreenKt$SmartRebalanceRankingTabScreen$5$2$2$2$1$1(bottomSheetState, vm, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
