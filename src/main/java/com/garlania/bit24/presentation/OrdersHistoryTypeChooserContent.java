/*
 * Composable content for the orders-history type chooser sheet. It takes a Composer and an int of
 * flags, and renders OrdersHistoryTypeChooserSheet with an OrdersHistoryTabClickHandler and a
 * kind-1 OrdersHistoryLaunchAction, both built from the stored sheet state, view model and scope.
 * Each handler is read from composer.y(). It is rebuilt and handed to composer.r() only when its
 * invalid flag is true or the value read equals Composer.Companion.b, and otherwise the earlier
 * instance is reused.
 */
package com.garlania.bit24.presentation;

import androidx.compose.runtime.Composer;

import com.cytario.orders.core.OrdersHistoryTypeChooserSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryTypeChooserContent implements Function2 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final OrdersHistoryViewModel viewModel;

    public OrdersHistoryTypeChooserContent(BottomSheetState bottomSheetState, OrdersHistoryViewModel ordersHistoryViewModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = ordersHistoryViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = (Integer) p1;
        // Example: flags 2 give 2 & 3 = 2, so the second argument is false, while flags 0 or 3
        // make it true.
        if (composer.q(i & 1, (i & 3) != 2)) {
            CoroutineScope coroutineScope = this.scope;
            BottomSheetState bottomSheetState = this.sheetState;
            OrdersHistoryViewModel ordersHistoryViewModel = this.viewModel;
            boolean invalid = composer.A(this.scope) | composer.M(this.sheetState) | composer.A(ordersHistoryViewModel);
            CoroutineScope coroutineScope2 = this.scope;
            BottomSheetState bottomSheetState2 = this.sheetState;
            Object cached = composer.y();
            if (invalid || cached == Composer.Companion.b) {
                cached = new OrdersHistoryTabClickHandler(bottomSheetState2, ordersHistoryViewModel, coroutineScope2);
                composer.r(cached);
            }
            Function1 function1 = (Function1) cached;
            // This flag leaves out the view model, because the launch action is built from the
            // scope and sheet state alone.
            boolean invalid2 = composer.A(this.scope) | composer.M(this.sheetState);
            Object cached2 = composer.y();
            if (invalid2 || cached2 == Composer.Companion.b) {
                cached2 = new OrdersHistoryLaunchAction(coroutineScope, bottomSheetState, 1);
                composer.r(cached2);
            }
            OrdersHistoryTypeChooserSheetKt.OrdersHistoryTypeChooserSheet(0, composer, null, (Function0) cached2, function1);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
