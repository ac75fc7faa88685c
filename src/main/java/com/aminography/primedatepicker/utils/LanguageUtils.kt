/*
 * Decides text direction from a locale and a calendar type. Only Persian or Hijri calendars shown
 * in fa or ar locales are right-to-left, and everything else is left-to-right. The two functions
 * apply the same rule and differ only in the order of their parameters.
 */
package com.aminography.primedatepicker.utils

import com.aminography.primecalendar.common.CalendarType
import com.aminography.primedatepicker.common.Direction
import java.util.Locale

/**
 * Specifies the [Direction] for a [CalendarType].
 */
internal fun getDirectionForCalendar(type: CalendarType, locale: Locale): Direction {
    return when {
        // Gregorian and Civil calendars stay left-to-right even in fa or ar locales.
        locale.language in arrayOf("fa", "ar") -> when (type) {
            CalendarType.PERSIAN -> Direction.RTL
            CalendarType.HIJRI -> Direction.RTL
            CalendarType.CIVIL -> Direction.LTR
            CalendarType.GREGORIAN -> Direction.LTR
        }
        else -> Direction.LTR
    }
}

/**
 * Specifies the [Direction] for a [Locale].
 */
internal fun getDirectionForLocale(locale: Locale, calendarType: CalendarType): Direction {
    return when {
        // This is the same rule as getDirectionForCalendar, so a change to one must be made in
        // both.
        locale.language in arrayOf("fa", "ar") -> when (calendarType) {
            CalendarType.PERSIAN -> Direction.RTL
            CalendarType.HIJRI -> Direction.RTL
            CalendarType.CIVIL -> Direction.LTR
            CalendarType.GREGORIAN -> Direction.LTR
        }

        else -> Direction.LTR
    }
}
