package com.cytario.util.common.ext

import com.cytario.util.common.DateUtil
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * A date (a timestamp in seconds, or a date text starting yyyy-MM-dd) as its Jalali date,
 * yyyy/MM/dd; text of neither form is returned as it is.
 */
fun String.convertTimestampToJalaliDate(): String {
    val date = toLongOrNull()?.let { Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDate() }
        ?: runCatching { LocalDate.parse(take(10)) }.getOrNull()
        ?: return this
    val jalali = DateUtil.toJalaliDate(date.year, date.monthValue, date.dayOfMonth)
    return "%04d/%02d/%02d".format(jalali[0], jalali[1], jalali[2])
}

/**
 * A Jalali date yyyy/MM/dd (the date picker's) as the Gregorian date the server keeps, yyyy-MM-dd;
 * text of another form is returned as it is.
 */
fun String.toServerDate(): String {
    val (year, month, day) = split('/').mapNotNull { it.toIntOrNull() }.takeIf { it.size == 3 } ?: return this
    val millis = com.aminography.primecalendar.persian.PersianCalendar().apply { set(year, month - 1, day) }.timeInMillis
    return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString()
}
