/*
 * Builds a Last90Days range that ends today in the Persian calendar, with both dates as
 * digit-normalized short strings.
 */
@file:JvmName("SelectedRangeKt")

package com.cytario.core.presentation.newDatePicker

import com.aminography.primecalendar.common.operators.Month
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.util.common.ext.normalizeNumber

internal fun createLast90DaysRange(): SelectedRange.Last90Days {
    val now = PersianCalendar()
    // The start is three calendar months back, so the span follows month lengths and can differ
    // from exactly 90 days.
    val startDate = (now - Month(3)).toPersian()
    val result = SelectedRange.Last90Days(
        startDate = startDate.shortDateString.normalizeNumber(),
        endDate = now.shortDateString.normalizeNumber(),
    )
    return result
}
