/*
 * Packs a margin order history callback into a no-argument Kotlin function, and the constructor
 * used picks one of two behaviours. The constructor taking the view model and an order stores mode
 * 1. Invoking it then reports a click on that order to the view model and hands the sheet state to
 * BuildersKt.c with the scope. The constructor taking the scope first and a dismiss callback
 * stores mode 0. Invoking it hands the sheet state, view model and callback together to
 * BuildersKt.c.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginOrderHistoryAction implements Function0<Unit> {

    public final int mode;
    public final MarginOrdersHistoryViewModel viewModel;
    /**
     * Holds a MarginOrder in mode 1 and a Function0 callback in mode 0; invoke casts it by mode,
     * so the value must stay paired with the mode its constructor set.
     */
    public final Object payload;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public MarginOrderHistoryAction(MarginOrdersHistoryViewModel viewModel, MarginOrder order,
            CoroutineScope coroutineScope, BottomSheetState sheetState) {
        this.mode = 1;
        this.viewModel = viewModel;
        this.payload = order;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
    }

    @Override
    public final Unit invoke() {
        switch (this.mode) {
            case 0: {
                final CoroutineScope scope = this.scope;
                final BottomSheetState sheetState = this.sheetState;
                final MarginOrdersHistoryViewModel viewModel = this.viewModel;
                final Function0<Unit> onDetailDismissed = (Function0) this.payload;
                BuildersKt.c(scope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$6$1$2$1$1$1(sheetState, viewModel, onDetailDismissed, null), 3);
                break;
            }
            default: {
                final MarginOrder item = (MarginOrder) this.payload;
                final CoroutineScope coroutineScope = this.scope;
                final BottomSheetState sheetState = this.sheetState;
                final MarginOrdersHistoryViewModel viewModel = this.viewModel;
                // The click action is sent before BuildersKt.c receives the sheet block, so the
                // view model gets the order first.
                viewModel.handleAction(new MarginOrdersHistoryTabUiAction.OnOrderHistoryClicked(item));
                BuildersKt.c(coroutineScope, null, null, new MarginOrdersHistoryTabScreenKt$MarginOrdersHistoryTabScreen$5$1$1$2$1$1$1(sheetState, null), 3);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public MarginOrderHistoryAction(CoroutineScope coroutineScope, BottomSheetState sheetState,
            MarginOrdersHistoryViewModel viewModel, Function0 onDetailDismissed) {
        this.mode = 0;
        this.scope = coroutineScope;
        this.sheetState = sheetState;
        this.viewModel = viewModel;
        this.payload = onDetailDismissed;
    }
}
