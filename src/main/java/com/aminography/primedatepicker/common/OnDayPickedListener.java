/*
 * Callback with one abstract method that receives a PickType, three PrimeCalendar values and a
 * list of PrimeCalendar.
 */
package com.aminography.primedatepicker.common;

import com.aminography.primecalendar.PrimeCalendar;

import java.util.List;

/**
 * The annotation makes the compiler reject a second abstract method, which would stop lambdas from
 * implementing it.
 */
@FunctionalInterface
public interface OnDayPickedListener {

    /**
     * invoked when day(s) are picked.
     */
    void onDayPicked(PickType pickType,
                     PrimeCalendar firstSelectedDaysStart,
                     PrimeCalendar firstSelectedDaysEnd,
                     PrimeCalendar secondSelectedDaysRange,
                     List<PrimeCalendar> allPickedDaysInInterregn);
}
