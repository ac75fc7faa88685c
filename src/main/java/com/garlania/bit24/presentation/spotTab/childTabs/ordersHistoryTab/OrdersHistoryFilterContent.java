/*
 * Supplies the orders-history filter row as a three-argument composable lambda. From a possibly
 * null OrdersHistoryTabUiModel it takes the selected market's slash-form pair, the active-filter
 * flag and the selected date range. It passes these to OrdersHistoryFilterRow along with four
 * no-argument callbacks: a b_2 built with 5, and OrdersHistorySheetAction kinds 4, 5 and 6. Each
 * of those three kinds pairs the shared coroutine scope with one of the three sheet states. A
 * callback is built anew only when its change checks are true or composer.y() returns the Empty
 * value Composer.Companion.b; otherwise the returned value is reused.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import coil3.network.b_2;

import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.orders.core.OrdersHistoryFilterRowKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryFilterContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final BottomSheetState secondSheetState;
    public final BottomSheetState thirdSheetState;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        OrdersHistoryTabUiModel ordersHistoryTabUiModel = (OrdersHistoryTabUiModel) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // A null ui model still draws the row, with a null pair, false for the filter flag and a
        // null range. The Integer argument is only null-checked: the getClass call above throws
        // NullPointerException on null.
        MarketListItem marketListItem = ordersHistoryTabUiModel != null ? ordersHistoryTabUiModel.selectedMarket : null;
        String pairSlash = marketListItem != null ? marketListItem.getPairSlash() : null;
        boolean zHasActiveFilters = ordersHistoryTabUiModel != null ? ordersHistoryTabUiModel.hasActiveFilters() : false;
        SelectedRange selectedRange = ordersHistoryTabUiModel != null ? ordersHistoryTabUiModel.selectedDate : null;
        // The b_2 callback captures nothing, so only the Empty comparison decides whether it is
        // built.
        Object objY = composer.y();
        Composer.Companion.getClass();
        Composer$Companion$Empty$1 composer$Companion$Empty$1 = Composer.Companion.b;
        if (objY == composer$Companion$Empty$1) {
            objY = new b_2(5);
            composer.r(objY);
        }
        Function0 function0 = (Function0) objY;
        CoroutineScope coroutineScope = this.scope;
        // The single | evaluates both change checks on every pass, so the second still runs when
        // the first is already true.
        boolean zA = composer.A(coroutineScope) | composer.M(this.sheetState);
        Object objY2 = composer.y();
        if (zA || objY2 == composer$Companion$Empty$1) {
            objY2 = new OrdersHistorySheetAction(4, coroutineScope, this.sheetState);
            composer.r(objY2);
        }
        Function0 function02 = (Function0) objY2;
        boolean zA2 = composer.A(coroutineScope) | composer.M(this.secondSheetState);
        Object objY3 = composer.y();
        if (zA2 || objY3 == composer$Companion$Empty$1) {
            objY3 = new OrdersHistorySheetAction(5, coroutineScope, this.secondSheetState);
            composer.r(objY3);
        }
        Function0 function03 = (Function0) objY3;
        boolean zA3 = composer.A(coroutineScope) | composer.M(this.thirdSheetState);
        Object objY4 = composer.y();
        if (zA3 || objY4 == composer$Companion$Empty$1) {
            objY4 = new OrdersHistorySheetAction(6, coroutineScope, this.thirdSheetState);
            composer.r(objY4);
        }
        // Only the filter flag, pair text and date range come from the ui model; the other leading
        // arguments are null or false. The callbacks follow in the order b_2, kind 4, kind 5, kind
        // 6.
        OrdersHistoryFilterRowKt.OrdersHistoryFilterRow(null, false, null, false, false, null, zHasActiveFilters, false, null, pairSlash, selectedRange, function0, function02, function03, (Function0) objY4, composer, 48, 48, 445);
        return Unit.INSTANCE;
    }

    public OrdersHistoryFilterContent(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2, BottomSheetState bottomSheetState3) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.secondSheetState = bottomSheetState2;
        this.thirdSheetState = bottomSheetState3;
    }
}
