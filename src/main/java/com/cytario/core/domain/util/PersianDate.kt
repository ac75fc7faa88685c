/*
 * Converts a Persian year, month and day to a Gregorian LocalDate by counting days from a fixed
 * base, then splitting that count into Gregorian cycles, years and months. The constructor takes
 * its four values unchecked; toString prints only the Persian fields, zero-padded, as in
 * "1402/01/05".
 */
package com.cytario.core.domain.util

import java.time.LocalDate

class PersianDate(
    val year: Int,
    val month: Int,
    val day: Int,
    val date: LocalDate // تبدیل به شی LocalDate میلادی
) {
    companion object {
        fun fromPersian(year: Int, month: Int, day: Int): PersianDate {
            // Persian month lengths; the loop adds every month before the given one, so month 1
            // adds none.
            val persianDaysInMonth = intArrayOf(31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29)
            val persianYear = year - 979
            val persianMonth = month - 1
            val persianDay = day - 1

            val daysInYear = 365 * persianYear + 8 * (persianYear / 33) + (persianYear % 33 + 3) / 4

            var gregorianDays = daysInYear
            for (i in 0 until persianMonth) {
                gregorianDays += persianDaysInMonth[i]
            }
            // For 979/1/1, persianYear 0 gives 0 days, plus 79 is 79; in leap year 1600, taking
            // off 31 and 29 leaves 19, giving 1600-03-20.
            gregorianDays += persianDay + 79

            // Splits off whole 146097-day blocks, each moving the year by 400.
            var gregorianLeap = 1600 + 400 * (gregorianDays / 146097)
            gregorianDays %= 146097

            // Whether the resulting Gregorian year is a leap year
            var isLeap = true
            if (gregorianDays >= 36525) {
                gregorianDays--
                gregorianLeap += 100 * (gregorianDays / 36524)
                gregorianDays %= 36524
                if (gregorianDays >= 365) gregorianDays++ else isLeap = false
            }

            var gregorianYearFinal = gregorianLeap + 4 * (gregorianDays / 1461)
            gregorianDays %= 1461

            if (gregorianDays >= 366) {
                gregorianDays--
                gregorianYearFinal += gregorianDays / 365
                gregorianDays %= 365
                isLeap = false
            }

            val gregorianDaysInMonth = intArrayOf(31, if (isLeap) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

            var gregorianMonth = 0
            var gregorianDay = gregorianDays

            // Takes off month lengths until the remainder fits; month and day are zero-based here
            // and made one-based below.
            while (gregorianDay >= gregorianDaysInMonth[gregorianMonth]) {
                gregorianDay -= gregorianDaysInMonth[gregorianMonth]
                gregorianMonth++
            }

            gregorianDay++
            gregorianMonth++

            val localDate = LocalDate.of(gregorianYearFinal, gregorianMonth, gregorianDay)
            return PersianDate(year, month, day, localDate)
        }
    }

    override fun toString(): String {
        return "%04d/%02d/%02d".format(year, month, day)
    }
}
