/*
 * Composable content lambda for the orders-history top bar. It takes the ui model, a Composer and
 * an int of flags, and renders OrdersHistoryScreenTopBar with two callbacks: an
 * OrdersHistoryLaunchAction of kind 0 over the stored scope and sheet state, and a
 * ViewStateProvider over the view model with argument 11. Each callback is read back from
 * composer.y(). It is rebuilt and passed to composer.r() only when its invalid flag is true or the
 * value read equals Composer.Companion.b.
 */
package com.garlania.bit24.presentation;

import androidx.compose.runtime.Composer;

import com.cytario.core.domain.ordersHistory.OrdersHistoryTab;
import com.cytario.wallet.core.networkChooser.ViewStateProvider;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.component.OrdersHistoryScreenTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class OrdersHistoryTopBarContent implements Function3 {
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    public final OrdersHistoryViewModel viewModel;

    public OrdersHistoryTopBarContent(BottomSheetState bottomSheetState, OrdersHistoryViewModel ordersHistoryViewModel, CoroutineScope coroutineScope) {
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = ordersHistoryViewModel;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        OrdersHistoryUiModel ordersHistoryUiModel = (OrdersHistoryUiModel) p0;
        Composer composer = (Composer) p1;
        int i = (Integer) p2;
        // When neither bit of mask 6 is set, 4 or 2 is ORed in from a check on the ui model, using
        // composer.M when bit 8 is clear and composer.A otherwise; for example, flags 0 with a
        // true check become 4.
        if ((i & 6) == 0) {
            i |= ((i & 8) == 0 ? composer.M(ordersHistoryUiModel) : composer.A(ordersHistoryUiModel)) ? 4 : 2;
        }
        int i2 = i;
        // Example: flags 4 give 4 & 19 = 4, which is not 18, so the second argument is true; if
        // composer.q returns false, only composer.F() runs.
        if (composer.q(i2 & 1, (i2 & 19) != 18)) {
            CoroutineScope coroutineScope = this.scope;
            // The non-short-circuit | makes both checks run on every call, even when the first is
            // already true.
            boolean invalid = composer.A(coroutineScope) | composer.M(this.sheetState);
            CoroutineScope coroutineScope2 = this.scope;
            BottomSheetState bottomSheetState = this.sheetState;
            Object cached = composer.y();
            if (invalid || cached == Composer.Companion.b) {
                cached = new OrdersHistoryLaunchAction(coroutineScope2, bottomSheetState, 0);
                composer.r(cached);
            }
            Function0<?> function0 = (Function0) cached;
            OrdersHistoryViewModel ordersHistoryViewModel = this.viewModel;
            boolean invalid2 = composer.A(ordersHistoryViewModel);
            Object cached2 = composer.y();
            if (invalid2 || cached2 == Composer.Companion.b) {
                cached2 = new ViewStateProvider(ordersHistoryViewModel, 11);
                composer.r(cached2);
            }
            OrdersHistoryTab.Companion companion = OrdersHistoryTab.Companion;
            OrdersHistoryScreenTopBarKt.OrdersHistoryScreenTopBar(ordersHistoryUiModel, function0, (Function0) cached2, composer, i2 & 14);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
