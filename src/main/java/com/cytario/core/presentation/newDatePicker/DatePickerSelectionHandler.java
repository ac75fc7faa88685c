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
        yearState.j(selectedValue);

        PersianCalendar newCalendar = new PersianCalendar(null, null, 3);
        switch (kind) {
            case 1:
            case 2:
            case 4:
                // These kinds pick the month: yearState then holds the month and monthState the year.
                newCalendar.B(monthState.f(), yearState.f() - 1, dayState.f());

                // Adjust day if it exceeds the maximum for the month
                if (newCalendar.i() < dayState.f()) {
                    // Same clamp for these kinds; afterwards the day state is set from the
                    // calendar's e field.
                    newCalendar.B(monthState.f(), yearState.f() - 1, newCalendar.i());
                }
                calendarState.setValue(newCalendar);
                dayState.j(((PersianCalendar) calendarState.getValue()).e);
                break;
            default:
                // Months are 1-based in the state and 0-based for B, hence the -1. For example, if
                // the month state is 12, B receives 11.
                newCalendar.B(yearState.f(), monthState.f() - 1, dayState.f());

                // Adjust day if it exceeds the maximum for the month
                if (newCalendar.i() < dayState.f()) {
                    // If the day is 31 but the chosen month has 30 days, the calendar is rebuilt
                    // with day 30.
                    newCalendar.B(yearState.f(), monthState.f() - 1, newCalendar.i());
                }
                calendarState.setValue(newCalendar);
                // The month state is refreshed from the calendar's 0-based d field plus 1.
                monthState.j(((PersianCalendar) calendarState.getValue()).d + 1);
                break;
        }
        return Unit.INSTANCE;
    }
}
