/*
 * Drives a date range picker for the order history filter. The constructor seeds the range from
 * the shared `HistoryUtil`: first from its current filter, then overwritten from the latest
 * `filterChanges()` pair. It then keeps a separate picker state at "no date". Each value of the
 * range state is fed to `StartDateSelector` on the IO dispatcher for as long as the view model
 * scope lives.
 */
package cash.bit24.presentation.orderHistory.dateSelector;

import util.HistoryUtil;

import extensions.FlowExtensions;

import dateselector.PickerState;
import dateselector.StartDatePickerState;
import dateselector.StartDateSelector;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.Pair;

import picker.PickerMode;

import coroutinecore.DispatchersIO;

import base.BaseViewModel;
import base.NoDate;

import kotlinx.coroutines.flow.MutableStateFlow;

import datevalue.DateValue;

public final class OrderHistoryDateSelectorVM extends BaseViewModel {
    public final HistoryUtil historyUtil;
    public final MutableStateFlow pickerState;
    public final MutableStateFlow startDateState;

    public OrderHistoryDateSelectorVM(HistoryUtil historyUtil) {
        super();
        this.historyUtil = historyUtil;
        DateValue startDate = historyUtil.filter().startDate;
        DateValue endDate = historyUtil.filter().endDate;
        // Initial range taken from the current filter; it is replaced right away by the loop
        // below.
        this.startDateState = StateFlowKt.MutableStateFlow(new PickerState(PickerMode.RANGE_START, startDate, false, 1401, endDate));
        this.pickerState = StateFlowKt.MutableStateFlow(new StartDatePickerState(NoDate.INSTANCE));

        // Seed the picker with the range of the last filter change.
        MutableStateFlow mutableStateFlow3;
        Object value;
        DateValue rangeStartDate;
        Pair rangeEnd;
        // Standard compare-and-set retry: it re-reads the value and tries again until no other
        // write slipped in between. Only the start and end dates are replaced; the mode and other
        // fields keep their current values.
        do {
            mutableStateFlow3 = this.startDateState;
            value = mutableStateFlow3.getValue();
            Pair rangeStart = (Pair) this.historyUtil.filterChanges().getValue();
            rangeStartDate = rangeStart != null ? (DateValue) rangeStart.getFirst() : null;
            // When `filterChanges()` holds null, both dates become null. For example, a filter
            // with both dates set but no recorded change still ends up with an empty range.
            rangeEnd = (Pair) this.historyUtil.filterChanges().getValue();
        } while (!mutableStateFlow3.compareAndSet(value, PickerState.copy$default((PickerState) value, null, rangeStartDate, false, 0, rangeEnd != null ? (DateValue) rangeEnd.getSecond() : null, 13)));
        // If either filter date is missing, the picker is reset to "no date". It already holds
        // that value from its construction above.
        if (this.historyUtil.filter().startDate == null || this.historyUtil.filter().endDate == null) {
            MutableStateFlow mutableStateFlow2;
            Object value2;
            do {
                mutableStateFlow2 = this.pickerState;
                value2 = mutableStateFlow2.getValue();
            } while (!mutableStateFlow2.compareAndSet(value2, new StartDatePickerState(NoDate.INSTANCE)));
        }
        // Collecting the state flow also delivers its current value, so `StartDateSelector` runs
        // once for the seeded range and then on every later change.
        FlowExtensions.launchIn(FlowExtensions.flowOn(FlowExtensions.onEach(this.startDateState, new StartDateSelector(this, null)), DispatchersIO.DISPATCHER), FlowExtensions.viewModelScope(this));
    }
}
