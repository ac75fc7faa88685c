/*
 * A no-argument callback whose branch is chosen by an integer kind. Kinds 0 to 6 each hand
 * BuildersKt.c three things: the CoroutineScope in first, a new OrdersHistoryTabScreen suspend
 * block holding the BottomSheetState in second, and the value 3. Any other kind passes second,
 * cast to SpotOpenOrderItem, to the Function1 in first.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import com.cytario.services.pro.orders.domain.entity.spotHistory.SpotOpenOrderItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistorySheetAction implements Function0 {
    /**
     * The types expected in first and second depend on kind and are checked only by the casts in
     * invoke. A wrong pairing therefore fails with ClassCastException when the callback runs, not
     * when it is built.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public OrdersHistorySheetAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.second;
        // OrdersHistoryFilterContent builds kinds 4, 5 and 6, one for each of its three sheet
        // states.
        switch (this.kind) {
            case 0:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$3$2$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 1:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$5$3$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 2:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$6$3$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 3:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$6$1$4$3$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 4:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$4$2$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 5:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$4$3$1$1((BottomSheetState) obj, null), 3);
                return unit;
            case 6:
                BuildersKt.c((CoroutineScope) this.first, null, null, new OrdersHistoryTabScreenKt$OrdersHistoryTabScreen$4$4$1$1((BottomSheetState) obj, null), 3);
                return unit;
            // Kind 7, or any value outside 0 to 6, lands here, so first must be a Function1 and
            // second a SpotOpenOrderItem.
            default:
                ((Function1) this.first).invoke((SpotOpenOrderItem) obj);
                return unit;
        }
    }
}
