/*
 * Handles two martingale ranking tab sheet actions, selected by which constructor is used: the
 * view model first gives variant 0, and the scope first gives variant 1. Variant 0 clears the
 * market filter on the view model and then runs a task built from the sheet state. Variant 1 only
 * runs a task that captures both the sheet state and the view model.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MartingaleRankingTabMarketFilterAction implements Function0 {
    public final CoroutineScope scope;
    public final MartingaleRankingTabViewModel viewModel;
    public final BottomSheetState sheetState;
    // 0 clears the market filter, 1 runs the sheet coroutine with the view model.
    public final int variant;

    /**
     * All three references are needed in both variants: the scope to run the task, and the sheet
     * state and view model as task inputs or action targets.
     */
    public MartingaleRankingTabMarketFilterAction(MartingaleRankingTabViewModel martingaleRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.variant = 0;
        this.viewModel = martingaleRankingTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    public MartingaleRankingTabMarketFilterAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MartingaleRankingTabViewModel martingaleRankingTabViewModel) {
        this.variant = 1;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = martingaleRankingTabViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The filter is cleared before the task object is built and passed on, so the view
                // model update is not deferred into the task.
                this.viewModel.onAction(new MartingaleRankingTabUiAction.SetMarketFilter(null));
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$1$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$1$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$1$1$1(this.sheetState, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$1$1$1$1, 3);
                return Unit.INSTANCE;
            default:
                // Unlike variant 0, this branch sends no action itself and passes the view model
                // into the task instead.
                MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$2$1$1 martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$2$1$1 = new MartingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$2$1$1(this.sheetState, this.viewModel, null);
                BuildersKt.c(this.scope, null, null, martingaleRankingTabScreenKt$MartingaleRankingTabScreen$5$2$2$2$1$1, 3);
                return Unit.INSTANCE;
        }
    }
}
