/*
 * Handles a click on one open order. invoke dispatches OnOrderHistoryClicked with the captured
 * SpotOpenOrderItem to the view model. It then starts a coroutine in the captured scope, using a
 * block built from the sheet state, and returns Unit.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabOrderHistoryClick implements Function0 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final SpotOpenOrderItem order;
    public final OpenOrdersTabViewModel viewModel;

    public OpenOrdersTabOrderHistoryClick(OpenOrdersTabViewModel openOrdersTabViewModel, SpotOpenOrderItem spotOpenOrderItem, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.viewModel = openOrdersTabViewModel;
        this.order = spotOpenOrderItem;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // dispatch is called before the coroutine is started, so this order holds on every click.
        this.viewModel.dispatch(new OpenOrdersTabUiAction.OnOrderHistoryClicked(this.order));
        BuildersKt.c(this.scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$5$1$1$2$2$1$1(this.sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
