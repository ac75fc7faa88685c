// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.persian.PersianCalendar),
// which the registry does not serve: the Solar Hijri (Jalali) calendar, converted to and from
// Gregorian dates with the leap-year breaks of the 33-year cycles (valid for years 1..3177).
package com.aminography.primecalendar.persian

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.base.BaseCalendar
import java.time.LocalDate
import java.util.Locale
import java.util.TimeZone

class PersianCalendar @JvmOverloads constructor(
    timeZone: TimeZone = TimeZone.getDefault(),
    locale: Locale = DEFAULT_LOCALE,
) : BaseCalendar(timeZone, locale) {

    override fun fromEpochDay(epochDay: Long): IntArray {
        val gregorianYear = LocalDate.ofEpochDay(epochDay).year
        var year = gregorianYear - 621
        val info = yearInfo(year)
        // Days since Farvardin 1 of the Persian year that starts in this Gregorian year
        var k = (epochDay - LocalDate.of(gregorianYear, 3, info.march).toEpochDay()).toInt()
        if (k >= 0) {
            if (k <= 185) return intArrayOf(year, k / 31, k % 31 + 1)
            k -= 186
        } else {
            // Before Nowruz: the last months of the previous year
            year -= 1
            k += 179
            if (info.leap == 1) k += 1
        }
        return intArrayOf(year, 6 + k / 30, k % 30 + 1)
    }

    override fun toEpochDay(year: Int, month: Int, dayOfMonth: Int): Long {
        val info = yearInfo(year)
        val firstDay = LocalDate.of(info.gregorianYear, 3, info.march).toEpochDay()
        return firstDay + (if (month < 6) month * 31 else 186 + (month - 6) * 30) + dayOfMonth - 1
    }

    override fun monthLength(year: Int, month: Int): Int = when {
        month < 6 -> 31
        month < 11 -> 30
        isLeapYear(year) -> 30
        else -> 29
    }

    override fun monthNames(locale: Locale): Array<String> =
        if (locale.language == "fa") MONTH_NAMES_FA else MONTH_NAMES_EN

    override fun copy(): PrimeCalendar = PersianCalendar(timeZone, locale).also(::copyInstantTo)

    private class YearInfo(val leap: Int, val gregorianYear: Int, val march: Int)

    companion object {
        val DEFAULT_LOCALE: Locale = Locale("fa")

        private val MONTH_NAMES_FA = arrayOf(
            "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند",
        )
        private val MONTH_NAMES_EN = arrayOf(
            "Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
            "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand",
        )

        /** Years where the leap-year pattern of the 33-year cycle shifts. */
        private val BREAKS = intArrayOf(
            -61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210,
            1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178,
        )

        fun isLeapYear(year: Int): Boolean = yearInfo(year).leap == 0

        /**
         * For a Persian [year]: years since its last leap year (0 = leap), the Gregorian year in
         * which it starts, and the day of March of its first day (Nowruz).
         */
        private fun yearInfo(year: Int): YearInfo {
            require(year >= BREAKS[0] && year < BREAKS[BREAKS.size - 1]) { "Persian year out of range: $year" }
            val gregorianYear = year + 621
            var leapsPersian = -14
            var previousBreak = BREAKS[0]
            var jump = 0
            for (i in 1 until BREAKS.size) {
                val nextBreak = BREAKS[i]
                jump = nextBreak - previousBreak
                if (year < nextBreak) break
                leapsPersian += jump / 33 * 8 + jump % 33 / 4
                previousBreak = nextBreak
            }
            var n = year - previousBreak
            leapsPersian += n / 33 * 8 + (n % 33 + 3) / 4
            if (jump % 33 == 4 && jump - n == 4) leapsPersian += 1
            val leapsGregorian = gregorianYear / 4 - (gregorianYear / 100 + 1) * 3 / 4 - 150
            val march = 20 + leapsPersian - leapsGregorian
            if (jump - n < 6) n = n - jump + (jump + 4) / 33 * 33
            var leap = ((n + 1) % 33 - 1) % 4
            if (leap == -1) leap = 4
            return YearInfo(leap, gregorianYear, march)
        }
    }
}
