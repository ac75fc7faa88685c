/*
 * A one-argument callback for a picked SelectedRange: it calls onDismiss, then sends the range to
 * the view model as OnDateSelected. A null range is passed on unchanged, which gives the same
 * action that CancelOrderHandler case 0 sends.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.orderHistory;

import com.cytario.core.presentation.newDatePicker.SelectedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectedHandler implements Function1<SelectedRange, Unit> {
    private final Function0<Unit> onDismiss;
    private final MarginOrdersHistoryViewModel viewModel;

    public DateRangeSelectedHandler(Function0<Unit> onDismiss, MarginOrdersHistoryViewModel viewModel) {
        this.onDismiss = onDismiss;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(SelectedRange range) {
        this.onDismiss.invoke();
        // The range is forwarded as given, with no check on its bounds here.
        MarginOrdersHistoryTabUiAction action = (MarginOrdersHistoryTabUiAction)(new MarginOrdersHistoryTabUiAction.OnDateSelected(range));
        this.viewModel.handleAction(action);
        return Unit.INSTANCE;
    }
}
