/*
 * Zero-argument callback that launches a coroutine in the stored scope over the stored bottom
 * sheet state and returns Unit. The constructor used decides the variant: taking the view model
 * first gives kind 0, and taking it last gives kind 1. BotOpenOrdersTabContent builds kind 0 for
 * the coin pair sheet and kind 1 for the filter sheet.
 */
package com.garlania.bit24.presentation.botsTab.childTabs.openOrdersTab;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class BotOpenOrdersTabSheetLaunchAction implements Function0 {
    // 0 clears the selected market before launching, anything else launches the filter sheet coroutine.
    public final int kind;
    public final BotOpenOrdersTabViewModel viewModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public BotOpenOrdersTabSheetLaunchAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BotOpenOrdersTabViewModel botOpenOrdersTabViewModel) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = botOpenOrdersTabViewModel;
    }

    public BotOpenOrdersTabSheetLaunchAction(BotOpenOrdersTabViewModel botOpenOrdersTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.kind = 0;
        this.viewModel = botOpenOrdersTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BottomSheetState bottomSheetState = this.sheetState;
        BotOpenOrdersTabViewModel botOpenOrdersTabViewModel = this.viewModel;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                // onAction has returned before the launch call is made, so clearing the market
                // comes first in this method's order of steps.
                botOpenOrdersTabViewModel.onAction(new BotOpenOrdersTabUiAction.OnSelectedMarket(null));
                BuildersKt.c(coroutineScope, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$6$1$1$1$1$1(bottomSheetState, null), 3);
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch sends no action first and instead passes the view
                // model into the coroutine body.
                BuildersKt.c(coroutineScope, null, null, new BotOpenOrdersTabKt$BotOpenOrdersTab$6$1$2$2$1$1(bottomSheetState, botOpenOrdersTabViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
