/*
 * Turns a picked list index into a day-of-month selection. invoke reads the current item list from
 * itemsState and stores the number at that index in dayState. It then builds a new PersianCalendar
 * from the year, month and day states and publishes it through calendarState. The list is read at
 * call time, so the handler follows later list changes. The year and month states are only read.
 */
package com.cytario.core.presentation.newDatePicker;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.aminography.primecalendar.persian.PersianCalendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.collections.immutable.PersistentList;

// Every kind behaves the same.
public final class DatePickerDayChangeHandler implements Function1<Integer, Unit> {
    public final MutableIntState yearState;
    public final MutableIntState monthState;
    public final MutableIntState dayState;
    public final MutableState<PersianCalendar> calendarState;
    public final State<PersistentList> itemsState;
    public final int kind;

    public DatePickerDayChangeHandler(State<PersistentList> itemsState, MutableIntState dayState, 
                                           MutableIntState yearState, MutableIntState monthState, 
                                           MutableState<PersianCalendar> calendarState, int kind) {
        this.itemsState = itemsState;
        this.yearState = yearState;
        this.monthState = monthState;
        this.dayState = dayState;
        this.calendarState = calendarState;
        this.kind = kind;
    }
    
    public Unit invoke(Integer index) {
        int idx = index;
        // Elements must be Numbers, and an index outside the list fails in get. With items 1 to
        // 31, index 4 gives day 5.
        int selectedDay = ((Number) ((PersistentList) itemsState.getValue()).get(idx)).intValue();
        // This is set before the calendar is built because set reads the day back from dayState.
        dayState.setIntValue(selectedDay);
        PersianCalendar newCalendar = new PersianCalendar();
        // The month is converted to 0-based before set is called. Unlike the selection handler,
        // there is no clamp here, so the chosen day must already exist in the month.
        newCalendar.set(yearState.getIntValue(), monthState.getIntValue() - 1, dayState.getIntValue());
        calendarState.setValue(newCalendar);
        return Unit.INSTANCE;
    }
}
