/*
 * Converts Gregorian dates to Jalali dates with integer arithmetic, and formats Unix-second
 * timestamps as Jalali text at a fixed UTC+3:30 offset. formatDateTime shifts the time, reads the
 * Gregorian fields and hands them to toJalaliDate. formatDate keeps only the date part of that
 * text, and both give "-" for null.
 */
package com.cytario.util.common

import com.cytario.util.common.ext.formatText
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Util function to convert gregorian date to jalali
@Suppress("NAME_SHADOWING")
object DateUtil {

    fun toJalaliDate(year: Int, month: Int, day: Int): IntArray {
        val gdm = intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)

        // From March on, the next year is used in the leap-day terms, so a February 29 of this
        // year is counted.
        val gy = if (month > 2) year + 1 else year
        var day_no = 355666 + 365 * year + ((gy + 3) / 4) - ((gy + 99) / 100) + ((gy + 399) / 400) +
            day + gdm[month - 1]

        var jy = -1595 + 33 * (day_no / 12053)
        day_no %= 12053
        jy += 4 * (day_no / 1461)
        day_no %= 1461
        if (day_no > 365) {
            jy += (day_no - 1) / 365
            day_no = (day_no - 1) % 365
        }

        val jm: Int
        val jd: Int
        // Months 1 to 6 have 31 days (186 in all) and the rest have 30: day_no 200 gives tmp 14,
        // month 7, day 15.
        if (day_no < 186) {
            jm = 1 + day_no / 31
            jd = 1 + day_no % 31
        } else {
            val tmp = (day_no - 186)
            jm = 7 + tmp / 30
            jd = 1 + tmp % 30
        }
        return intArrayOf(jy, jm, jd)
    }


    /**
     * Format a timestamp to jalali date and time: "yyyy/MM/dd - HH:mm"
     */
    fun formatDateTime(timestamp: Long?): String {
        if (timestamp == null) return "-"
        // A UTC calendar plus a manual 3:30 shift makes the result independent of the device's
        // time zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.US).apply {
            timeInMillis = timestamp * 1000
            add(Calendar.HOUR_OF_DAY, 3)
            add(Calendar.MINUTE, 30)
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        val jalali = toJalaliDate(year, month, day)

        return String.formatText(
            "%04d/%02d/%02d - %02d:%02d",
            jalali[0], jalali[1], jalali[2], hour, minute
        )
    }

    /**
     * Format a timestamp (seconds) to a jalali date: "yyyy/MM/dd" (the date part of formatDateTime).
     */
    fun formatDate(timestamp: Long?): String =
        if (timestamp == null) "-" else formatDateTime(timestamp).substringBefore(" - ")
}
