/*
 * Receives the range picked in the date picker. invoke() casts its argument to SelectedRange, runs
 * collapseSheet first, then sends OnDateSelected with that range to the view model and returns
 * Unit.
 */
package com.garlania.bit24.presentation.otcTab;

import com.cytario.core.presentation.newDatePicker.SelectedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DateSelectedHandler implements Function1 {
    public final Function0 collapseSheet;
    public final OTCTabViewModel viewModel;

    public DateSelectedHandler(Function0 function0, OTCTabViewModel oTCTabViewModel) {
        this.collapseSheet = function0;
        this.viewModel = oTCTabViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectedRange selectedRange = (SelectedRange) obj;
        // Collapsing comes before the action is sent, so collapseSheet has already run even if
        // handleAction throws.
        this.collapseSheet.invoke();
        this.viewModel.handleAction(new OTCTabUiAction.OnDateSelected(selectedRange));
        return Unit.INSTANCE;
    }
}
