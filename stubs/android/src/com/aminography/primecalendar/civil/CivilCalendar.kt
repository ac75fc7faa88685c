// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.civil.CivilCalendar),
// which the registry does not serve: the Gregorian (civil) calendar.
package com.aminography.primecalendar.civil

import com.aminography.primecalendar.PrimeCalendar
import java.text.DateFormatSymbols
import java.time.LocalDate
import java.time.YearMonth
import java.util.Locale
import java.util.TimeZone

class CivilCalendar @JvmOverloads constructor(
    timeZone: TimeZone = TimeZone.getDefault(),
    locale: Locale = Locale.getDefault(),
) : PrimeCalendar(timeZone, locale) {

    override fun fromEpochDay(epochDay: Long): IntArray =
        LocalDate.ofEpochDay(epochDay).let { intArrayOf(it.year, it.monthValue - 1, it.dayOfMonth) }

    override fun toEpochDay(year: Int, month: Int, dayOfMonth: Int): Long =
        LocalDate.of(year, month + 1, dayOfMonth).toEpochDay()

    override fun monthLength(year: Int, month: Int): Int = YearMonth.of(year, month + 1).lengthOfMonth()

    override fun monthNames(locale: Locale): Array<String> = DateFormatSymbols.getInstance(locale).months

    override fun copy(): PrimeCalendar = CivilCalendar(timeZone, locale).also(::copyInstantTo)
}
