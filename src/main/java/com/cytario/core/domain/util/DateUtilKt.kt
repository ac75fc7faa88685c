package com.cytario.core.domain.util

import com.aminography.primecalendar.persian.PersianCalendar

/**
 * The receiver is epoch seconds. A null value renders as a dash.
 */
fun Long?.formatPersianDate(): String {
    if (this == null) return "-"

    val calendar = PersianCalendar().apply {
        timeInMillis = this@formatPersianDate * 1000 // تبدیل ثانیه به میلی‌ثانیه
    }
    val year = calendar.year
    // The calendar month is zero-based. Parts are unpadded, e.g. 1402/7/3.
    val month = calendar.month+1
    val day = calendar.dayOfMonth

    return "$year/$month/$day"
}

/** The gift card models' name for [formatPersianDate]: epoch seconds as a Persian date, "-" when null. */
fun Long?.toDateString(): String = formatPersianDate()
