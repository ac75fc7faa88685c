/*
 * Compares, formats and serializes calendar dates using the fields passed as year, month and day,
 * and picks a first weekday for each calendar type. The comparisons check year, then month, then
 * day, so no calendar conversion is needed, and a null calendar makes them return false.
 * serializeCalendar and parseCalendar form a pair: parse reads the dash-separated fields in the
 * same order that serialize writes them.
 */
package com.aminography.primedatepicker.utils

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.base.BaseCalendar
import com.aminography.primecalendar.common.CalendarFactory
import com.aminography.primecalendar.common.CalendarType
import java.util.Calendar
import java.util.Locale

/**
 * A utility object class for manipulating the date.
 *
 */
internal object DateUtils {

    /**
     * There is no zero padding, so year 2020, month 5, day 7 gives 2020-5-7.
     */
    fun formatDate(year: Int, month: Int, dayOfMonth: Int): String = "$year-$month-$dayOfMonth"

    fun formatCalendar(calendar: PrimeCalendar?): String? = calendar?.let {
        formatDate(year = it.c, month = it.d, dayOfMonth = it.e)
    }

    /**
     * Persian and Hijri weeks start on Saturday and Gregorian and Civil weeks on Sunday, returned
     * as java.util.Calendar day constants.
     */
    fun getFirstDayOfWeek(type: CalendarType): Int = when (type) {
        CalendarType.PERSIAN -> Calendar.SATURDAY
        CalendarType.HIJRI -> Calendar.SATURDAY
        CalendarType.GREGORIAN -> Calendar.SUNDAY
        CalendarType.CIVIL -> Calendar.SUNDAY
    }

    /**
     * The date must be strictly after. For example, year 2020, month 5, day 17 against a calendar
     * holding 2020, 5, 10 reaches the third branch and gives true, while an equal date gives
     * false.
     */
    fun isDateAfter(year: Int, month: Int, dayOfMonth: Int, calendar: PrimeCalendar?): Boolean = if (calendar != null) {
        when {
            year > calendar.c -> true
            year == calendar.c && month > calendar.d -> true
            year == calendar.c && month == calendar.d && dayOfMonth > calendar.e -> true
            else -> false
        }
    } else false

    /**
     * True when calendar lies strictly after target, and false if target is null.
     */
    fun isCalendarAfter(calendar: PrimeCalendar, target: PrimeCalendar?): Boolean = isDateAfter(
        year = calendar.c,
        month = calendar.d,
        dayOfMonth = calendar.e,
        calendar = target
    )

    fun isDateBefore(year: Int, month: Int, dayOfMonth: Int, calendar: PrimeCalendar?): Boolean = if (calendar != null) {
        when {
            year < calendar.c -> true
            year == calendar.c && month < calendar.d -> true
            year == calendar.c && month == calendar.d && dayOfMonth < calendar.e -> true
            else -> false
        }
    } else false

    /**
     * True when calendar lies strictly before target, and false if target is null.
     */
    fun isCalendarBefore(calendar: PrimeCalendar, target: PrimeCalendar?): Boolean = isDateBefore(
        year = calendar.c,
        month = calendar.d,
        dayOfMonth = calendar.e,
        calendar = target
    )

    /**
     * Unlike the before and after checks, this one needs a calendar that is not null.
     */
    fun isDateEqual(year: Int, month: Int, dayOfMonth: Int, calendar: PrimeCalendar): Boolean = when {
        year == calendar.c && month == calendar.d && dayOfMonth == calendar.e -> true
        else -> false
    }

    /**
     * Expects six dash-separated fields: the type name, the locale language, the first day of
     * week, then the three date numbers, as in GREGORIAN-en-1-2020-5-17. A null string gives null.
     */
    fun parseCalendar(serialized: String?): BaseCalendar? = serialized?.split("-")?.let { values ->
        val calendarType = CalendarType.valueOf(values[0])
        val locale = Locale(values[1])
        val firstDayOfWeek = values[2].toInt()

        CalendarFactory.b(calendarType, locale).apply {
            q(firstDayOfWeek)
            B(values[3].toInt(), values[4].toInt(), values[5].toInt())
        }
    }

    /**
     * Writes the fields in the order parseCalendar reads them, and the locale part keeps only the
     * language.
     */
    fun serializeCalendar(calendar: PrimeCalendar?): String? = calendar?.let { cal ->
        "${cal.g().name}-${cal.a.language}-${cal.h()}-${cal.c}-${cal.d}-${cal.e}"
    }
}
