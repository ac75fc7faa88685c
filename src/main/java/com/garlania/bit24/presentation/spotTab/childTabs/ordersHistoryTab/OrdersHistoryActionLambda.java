/*
 * Holds five no-argument callbacks for the orders-history tab in one Function0 class and chooses
 * among them by caseIndex. Cases 0 to 3 treat item as a CoroutineScope and stateOrCallback as a
 * BottomSheetState, and pass the scope and a screen block to BuildersKt.c. Case 1 first sends
 * OnSelectedMarket with a null market. The default treats item as a SpotOpenOrderItem and either
 * asks the view model to cancel it or hands it to a Function1 callback. Each constructor fixes
 * which field types go with which index.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import com.cytario.core.domain.spot.SpotStatus;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryActionLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    /**
     * Holds a CoroutineScope for cases 0 to 3 and a SpotOpenOrderItem for the default, hence the
     * Object type.
     */
    public final Object item;
    public final OrdersHistoryViewModel viewModel;
    /**
     * Holds a BottomSheetState for cases 0 to 3 and a Function1 that takes the item for the
     * default.
     */
    public final Object stateOrCallback;

    /**
     * Sets caseIndex 4, which falls to the default branch and matches the item and Function1
     * arguments.
     */
    public OrdersHistoryActionLambda(SpotOpenOrderItem item, OrdersHistoryViewModel viewModel, Function1 stateOrCallback) {
        caseIndex = 4;
        this.item = item;
        this.viewModel = viewModel;
        this.stateOrCallback = stateOrCallback;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.item;
                BottomSheetState sheetState = (BottomSheetState) this.stateOrCallback;
                BuildersKt.c(scope, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$3$1$1$1(sheetState, viewModel, null), 3);
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.item;
                BottomSheetState sheetState = (BottomSheetState) this.stateOrCallback;
                OrdersHistoryTabUiAction.OnSelectedMarket market = new OrdersHistoryTabUiAction.OnSelectedMarket(null);
                viewModel.onAction(market);
                BuildersKt.c(scope, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$5$1$1$1(sheetState, null), 3);
                break;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.item;
                BottomSheetState sheetState = (BottomSheetState) this.stateOrCallback;
                BuildersKt.c(scope, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$6$2$1$1(sheetState, viewModel, null), 3);
                break;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.item;
                BottomSheetState sheetState = (BottomSheetState) this.stateOrCallback;
                BuildersKt.c(scope, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$4$2$1$1(sheetState, viewModel, null), 3);
                break;
            }
            default: {
                SpotOpenOrderItem item = (SpotOpenOrderItem) this.item;
                Function1 stateOrCallback = (Function1) this.stateOrCallback;
                // Only an order whose status is SpotStatus.Open gets an OnCancelOrder action. Any
                // other status skips the view model, and the item goes to the callback instead.
                if (item.status instanceof SpotStatus.Open) {
                    OrdersHistoryTabUiAction.OnCancelOrder order = new OrdersHistoryTabUiAction.OnCancelOrder(item);
                    viewModel.onAction(order);
                } else {
                    stateOrCallback.invoke(item);
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets caseIndex 1, the market-clearing branch, and stores the scope in item and the sheet
     * state in stateOrCallback.
     */
    public OrdersHistoryActionLambda(OrdersHistoryViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
        caseIndex = 1;
        this.viewModel = viewModel;
        this.item = scope;
        this.stateOrCallback = sheetState;
    }

    public OrdersHistoryActionLambda(CoroutineScope scope, BottomSheetState sheetState, OrdersHistoryViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.item = scope;
        this.stateOrCallback = sheetState;
        this.viewModel = viewModel;
    }
}
