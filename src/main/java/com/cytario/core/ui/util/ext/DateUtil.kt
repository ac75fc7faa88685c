/*
 * Converts Jalali dates held in PersianCalendar to Gregorian dates and epoch seconds.
 * toGregorianDateString does the conversion by integer arithmetic and formats the result as
 * "yyyy-MM-dd". The epoch functions parse that string into a LocalDate and return its first or
 * last second in the system default zone. Null input yields null.
 */
package com.cytario.core.ui.util.ext

import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.util.common.ext.ConversionUtil
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

fun getStartOfDayEpoch(calendar: PersianCalendar?): Long? {
    if (calendar == null) return null
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val date = try {
        LocalDate.parse(toGregorianDateString(calendar), formatter)
    } catch (e: Exception) {
        LocalDate.now() // fallback
    }
    return date.atStartOfDay().atZone(ZoneId.systemDefault()).toEpochSecond()
}

// Converts the calendar's Jalali date to a Gregorian "yyyy-MM-dd" string
fun toGregorianDateString(calendar: PersianCalendar?): String? {
    if (calendar == null) return null
    val jy = calendar.year // Jalali year
    val jm = calendar.month // zero-based Jalali month
    val jd = calendar.dayOfMonth

    // Worked example: 1403/01/01 (jm 0, jd 1) gives shiftedYear 2998 and days 739330. Five full
    // 400-year cycles set gy to 2000 and leave 8845 days. Six four-year cycles then set gy to 2024
    // and leave 79, so gd starts at 80 and the month loop ends at 2024-03-20.
    val shiftedYear = jy + 1595
    var days =
        -355668 + (365 * shiftedYear) + ((shiftedYear / 33) * 8) + (((shiftedYear % 33) + 3) / 4) + jd +
                (if (jm + 1 < 7) jm * 31 else (jm - 6) * 30 + 186)

    var gy = 400 * (days / 146097)
    days %= 146097
    if (days > 36524) {
        days--
        gy += 100 * (days / 36524)
        days %= 36524
        if (days >= 365) days++
    }

    gy += 4 * (days / 1461)
    days %= 1461
    if (days > 365) {
        days--
        gy += days / 365
        days %= 365
    }
    var gm = 0
    var gd = days + 1
    // Index 0 holds 0, so the loop's first pass moves gm to 1 and months become one-based;
    // February gets 29 days in Gregorian leap years.
    val daysInMonth = intArrayOf(0, 31, if (gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0) 29 else 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31)

    while (gm < 13 && gd > daysInMonth[gm]) {
        gd -= daysInMonth[gm]
        gm++
    }

    val formattedMonth = if (gm < 10) "0$gm" else "" + gm
    val formattedDay = if (gd < 10) "0$gd" else "" + gd

    return "$gy-$formattedMonth-$formattedDay"
}

fun parsePersianDate(persianDate: String?): PersianCalendar? {
    persianDate ?: return null
    val parts = persianDate.split("/")

    // Only exactly three parts build a calendar, and the month is lowered by one because the
    // calendar's month is zero-based.
    if (parts.size == 3) {
        val year = parts[0]
        val month = parts[1]
        val day = parts[2]
        return PersianCalendar().apply {
            set(
                (ConversionUtil.parseIntSafe(year)),
                (ConversionUtil.parseIntSafe(month) - 1),
                (ConversionUtil.parseIntSafe(day))
            )
        }
    }
    return null
}

fun getEndOfDayEpoch(calendar: PersianCalendar?): Long? {
    if (calendar == null) return null
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    val date = try {
        LocalDate.parse(toGregorianDateString(calendar), formatter)
    } catch (e: Exception) {
        LocalDate.now().minusDays(1) // fallback
    }
    return date.atStartOfDay()
        .plusDays(1)
        .minusSeconds(1) // end of day is 23:59:59
        .atZone(ZoneId.systemDefault())
        .toEpochSecond()
}
