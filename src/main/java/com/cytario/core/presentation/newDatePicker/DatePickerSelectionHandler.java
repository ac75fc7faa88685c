package com.cytario.core.presentation.newDatePicker;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.aminography.primecalendar.persian.PersianCalendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.PersistentList;

/**
 * Handles a wheel selection: stores the chosen value, rebuilds the calendar and clamps the day to
 * the length of the chosen month.
 */
public final class DatePickerSelectionHandler implements Function1<Integer, Unit> {
    public final androidx.compose.runtime.MutableIntState yearState;
    public final androidx.compose.runtime.MutableIntState monthState;
    public final androidx.compose.runtime.MutableIntState dayState;
    public final androidx.compose.runtime.MutableState<PersianCalendar> calendarState;
    public final PersistentList items;
    public final int kind;

    public DatePickerSelectionHandler(PersistentList items, androidx.compose.runtime.MutableIntState yearState, 
                                         androidx.compose.runtime.MutableIntState monthState, androidx.compose.runtime.MutableIntState dayState, 
                                         androidx.compose.runtime.MutableState<PersianCalendar> calendarState, int kind) {
        this.items = items;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
        this.calendarState = calendarState;
        this.kind = kind;
    }

    public Unit invoke(Integer index) {
        int idx = index;
        // An index outside items throws, and so does a non-Number element when it is cast.
        int selectedValue = ((Number) items.get(idx)).intValue();
        // The selected value is always written to yearState, whatever the kind.
        yearState.setIntValue(selectedValue);

        PersianCalendar newCalendar = new PersianCalendar();
        switch (kind) {
            case 1:
            case 2:
            case 4:
                // These kinds pick the month: yearState then holds the month and monthState the year.
                newCalendar.set(monthState.getIntValue(), yearState.getIntValue() - 1, dayState.getIntValue());

                // Adjust day if it exceeds the maximum for the month
                if (newCalendar.getMonthLength() < dayState.getIntValue()) {
                    // Same clamp for these kinds; afterwards the day state is set from the
                    // calendar's day of month.
                    newCalendar.set(monthState.getIntValue(), yearState.getIntValue() - 1, newCalendar.getMonthLength());
                }
                calendarState.setValue(newCalendar);
                dayState.setIntValue(((PersianCalendar) calendarState.getValue()).getDayOfMonth());
                break;
            default:
                // Months are 1-based in the state and 0-based for set, hence the -1. For example, if
                // the month state is 12, set receives 11.
                newCalendar.set(yearState.getIntValue(), monthState.getIntValue() - 1, dayState.getIntValue());

                // Adjust day if it exceeds the maximum for the month
                if (newCalendar.getMonthLength() < dayState.getIntValue()) {
                    // If the day is 31 but the chosen month has 30 days, the calendar is rebuilt
                    // with day 30.
                    newCalendar.set(yearState.getIntValue(), monthState.getIntValue() - 1, newCalendar.getMonthLength());
                }
                calendarState.setValue(newCalendar);
                // The month state is refreshed from the calendar's 0-based month plus 1.
                monthState.setIntValue(((PersianCalendar) calendarState.getValue()).getMonth() + 1);
                dayState.setIntValue(((PersianCalendar) calendarState.getValue()).getDayOfMonth());
                break;
        }
        return Unit.INSTANCE;
    }
}
