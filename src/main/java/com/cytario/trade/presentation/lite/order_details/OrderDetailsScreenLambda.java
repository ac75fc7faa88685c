/*
 * Restart block for the order details screen: it keeps the order type, click callback and view
 * model, and on invoke passes them with the given Composer to OrderDetailsScreen.
 */
package com.cytario.trade.presentation.lite.order_details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.services.lite.otc.domain.entity.OTCOrderType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the order details screen with its captured arguments. */
public final class OrderDetailsScreenLambda implements Function2 {

    public final OTCOrderType orderType;
    public final Function0 onClick;
    public final OrderDetailsScreenViewModel viewModel;

    public OrderDetailsScreenLambda(OTCOrderType orderType, Function0 onClick, OrderDetailsScreenViewModel viewModel, int changedFlags) {
        this.orderType = orderType;
        this.onClick = onClick;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The runtime adjusts the constant 1 here, so each recomposition passes the same change
        // bits whatever the caller supplied.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderDetailsScreenKt.OrderDetailsScreen(orderType, onClick, viewModel, composer, changed);
        // Kotlin's Function2 needs a return value, so the Unit singleton stands in for void.
        return Unit.INSTANCE;
    }
}
