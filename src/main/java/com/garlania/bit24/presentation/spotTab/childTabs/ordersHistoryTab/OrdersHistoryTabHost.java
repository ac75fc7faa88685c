/*
 * Two-argument composable lambda that forwards its composer to OrdersHistoryTabScreen, together
 * with the held NavHostController, back callback and OrdersHistoryViewModel.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrdersHistoryTabHost implements Function2 {
    public final NavHostController navController;
    public final Function0 onBack;
    public final OrdersHistoryViewModel viewModel;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The screen's changed flags come from updateChangedFlags(1), not from the incoming
        // Integer, which the getClass call above only checks for null.
        int iA = RecomposeScopeImplKt.updateChangedFlags(1);
        OrdersHistoryTabScreenKt.OrdersHistoryTabScreen(this.navController, this.onBack, this.viewModel, composer, iA);
        return Unit.INSTANCE;
    }

    public OrdersHistoryTabHost(NavHostController navHostController, Function0 function0, OrdersHistoryViewModel ordersHistoryViewModel, int i) {
        this.navController = navHostController;
        this.onBack = function0;
        this.viewModel = ordersHistoryViewModel;
    }
}
