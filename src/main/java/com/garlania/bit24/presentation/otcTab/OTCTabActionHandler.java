/*
 * OTC tab callback with three behaviours picked by variant. Variants 0 and 1 call the stored
 * Function0 and then reset the date or the filters. Any other value opens the stored order's
 * details, and every path returns Unit.
 */
package com.garlania.bit24.presentation.otcTab;

import com.cytario.services.lite.otc.domain.entity.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OTCTabActionHandler implements Function0 {
    public final int variant;
    public final OTCTabViewModel viewModel;
    /**
     * Either a Function0 or an Order; a Function0 built with variant 2 or higher fails the Order
     * cast with ClassCastException.
     */
    public final Object target;

    /**
     * Always uses variant 2, so an order is only ever read by the default branch.
     */
    public OTCTabActionHandler(OTCTabViewModel oTCTabViewModel, Order order) {
        this.variant = 2;
        this.viewModel = oTCTabViewModel;
        this.target = order;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                this.viewModel.handleAction(new OTCTabUiAction.OnDateSelected(null));
                break;
            case 1:
                ((Function0) this.target).invoke();
                this.viewModel.handleAction(new OTCTabUiAction.OnFilterSelected(null, null));
                break;
            default:
                this.viewModel.handleAction(new OTCTabUiAction.OnOrderDetailsClicked((Order) this.target));
                break;
        }
        return Unit.INSTANCE;
    }

    public OTCTabActionHandler(Function0 function0, OTCTabViewModel oTCTabViewModel, int i) {
        this.variant = i;
        this.target = function0;
        this.viewModel = oTCTabViewModel;
    }
}
