/*
 * Zero-argument callback for the orders-history sheets. Its invoke chooses a block by branch and
 * hands it, together with the stored scope, to BuildersKt.c. Branch 1 first sends
 * OnSelectedMarket(null) to the view model. The four-argument constructor takes the branch
 * explicitly, while the three-argument one fixes it at 1. In the shown code,
 * OrdersHistoryFilterContent creates instances with branches 0, 1 and 2.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryFilterAction implements Function0 {
    public final int branch;

    public final CoroutineScope scope;

    public final BottomSheetState sheetState;

    public final BotOrdersHistoryTabViewModel viewModel;

    public OrdersHistoryFilterAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, int i) {
        this.branch = i;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = botOrdersHistoryTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branch 0 and default pass both sheetState and viewModel into their blocks, while branch
        // 1 passes only sheetState. Any value other than 0 or 1, such as the 2 used by the date
        // range content, reaches default.
        switch (this.branch) {
            case 0:
                BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel = this.viewModel;
                CoroutineScope coroutineScope = this.scope;
                BottomSheetState bottomSheetState = this.sheetState;
                BuildersKt.c(coroutineScope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$3$2$1$1(bottomSheetState, botOrdersHistoryTabViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                // Clears the selected market before closing the sheet
                BotOrdersHistoryTabUiAction.OnSelectedMarket onSelectedMarket = new BotOrdersHistoryTabUiAction.OnSelectedMarket(null);
                BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel2 = this.viewModel;
                // onAction is called before the block is handed to BuildersKt.c, so within one
                // invoke the action dispatch comes first.
                botOrdersHistoryTabViewModel2.onAction(onSelectedMarket);
                BottomSheetState bottomSheetState2 = this.sheetState;
                BuildersKt.c(this.scope, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$1$1$1$1(bottomSheetState2, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                BottomSheetState bottomSheetState3 = this.sheetState;
                BuildersKt.c(coroutineScope2, null, null, new BotOrdersHistoryTabKt$BotOrdersHistoryTab$5$1$2$2$1$1(bottomSheetState3, this.viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Shortcut constructor with branch fixed at 1. Its parameters put the view model first, unlike
     * the four-argument constructor, which takes scope, sheet state, view model and branch.
     */
    public OrdersHistoryFilterAction(BotOrdersHistoryTabViewModel botOrdersHistoryTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.branch = 1;
        this.viewModel = botOrdersHistoryTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }
}
