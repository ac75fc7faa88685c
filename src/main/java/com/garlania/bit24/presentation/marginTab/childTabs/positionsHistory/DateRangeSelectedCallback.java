/*
 * Turns a picked date range into a view-model action: invoke takes a SelectedRange, first runs the
 * stored collapse function, then sends OnDateSelected with that range to the view model, and
 * returns Unit.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory;

import com.cytario.core.presentation.newDatePicker.SelectedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateRangeSelectedCallback implements Function1 {
    public final Function0 collapseSheet;
    public final MarginPositionsHistoryViewModel viewModel;

    public DateRangeSelectedCallback(Function0 function0, MarginPositionsHistoryViewModel marginPositionsHistoryViewModel) {
        this.collapseSheet = function0;
        this.viewModel = marginPositionsHistoryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // An argument that is not a SelectedRange fails this cast with ClassCastException before
        // anything runs; null passes the cast and reaches OnDateSelected as null.
        SelectedRange selectedRange = (SelectedRange) obj;
        this.collapseSheet.invoke();
        this.viewModel.onAction(new MarginPositionsHistoryTabUiAction.OnDateSelected(selectedRange));
        return Unit.INSTANCE;
    }
}
