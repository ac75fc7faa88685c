package com.cytario.core.presentation.newDatePicker

import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.util.common.ext.ConversionUtil.parseIntSafe

// Parses a "year/month/day" string into a Persian calendar date
internal fun parseDate(date: String) = date.split("/").let { (year, month, day) ->
    PersianCalendar().apply {
        set(parseIntSafe(year), parseIntSafe(month) - 1, parseIntSafe(day))
    }
}
