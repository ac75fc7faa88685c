/*
 * Packs eight no-argument callbacks for the open-orders tab into one Function0 class and picks the
 * body by caseIndex. Cases 0 to 6 each read a CoroutineScope from receiver and a BottomSheetState
 * from argument. Each of them passes the scope, plus a screen block built around that sheet state,
 * to BuildersKt.c, and each builds a different block class. Any other index reads the view model
 * and a SpotOpenOrderItem and sends an OnCancelOrderClicked action for that order. Whoever creates
 * an instance must pair each index with matching object types, because the casts only run inside
 * invoke.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab;

import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenOrdersTabActionLambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int caseIndex;
    /**
     * CoroutineScope for cases 0 to 6 and OpenOrdersTabViewModel for any other index; it is typed
     * Object because its meaning depends on caseIndex.
     */
    public final Object receiver;
    /**
     * BottomSheetState for cases 0 to 6, or the SpotOpenOrderItem to cancel for any other index.
     */
    public final Object argument;

    /**
     * Stores the values as given; nothing checks that caseIndex and the object types agree.
     */
    public OpenOrdersTabActionLambda(int caseIndex, Object receiver, Object argument) {
        this.caseIndex = caseIndex;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                // Cases 0 to 6 differ only in the block class they build; all of them pass null
                // for the two middle arguments and 3 as the last.
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$8$2$1$1(sheetState, null), 3);
                break;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$6$3$1$1(sheetState, null), 3);
                break;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$5$2$1$1(sheetState, null), 3);
                break;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$6$1$7$3$1$1(sheetState, null), 3);
                break;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$4$1$1$1$1(sheetState, null), 3);
                break;
            }
            case 5: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$4$1$2$1$1(sheetState, null), 3);
                break;
            }
            case 6: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                BottomSheetState sheetState = (BottomSheetState) this.argument;
                BuildersKt.c(scope, null, null, new OpenOrdersTabScreenKt$OpenOrdersTabScreen$4$1$4$1$1(sheetState, null), 3);
                break;
            }
            default: {
                // Casts to OpenOrdersTabViewModel, so a receiver of any other type throws
                // ClassCastException here.
                BaseViewModel viewModel = (OpenOrdersTabViewModel) this.receiver;
                SpotOpenOrderItem order = (SpotOpenOrderItem) this.argument;
                viewModel.onAction(new OpenOrdersTabUiAction.OnCancelOrderClicked(order));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
