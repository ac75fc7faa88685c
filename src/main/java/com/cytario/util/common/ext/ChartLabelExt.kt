package com.cytario.util.common.ext

import com.aminography.primecalendar.persian.PersianCalendar
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * A chart's bottom-axis label for an ISO date (yyyy-MM-dd): its Persian day and month, e.g.
 * "2024-01-05" gives "15 دی". A text that is no such date is kept as it is.
 */
fun String.toAxisLabel(): String {
    val date = runCatching { LocalDate.parse(this) }.getOrNull() ?: return this
    val persianCalendar = PersianCalendar().apply {
        timeInMillis = date.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
    }
    return "${persianCalendar.dayOfMonth} ${persianCalendar.monthName}"
}

/**
 * A chart axis value as a grouped whole number with the decimals it has, e.g. "1.2345E7" gives
 * "12,345,000". A text that is no number is kept as it is.
 */
fun formatNumber(number: String): String =
    (number.toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: number).formatAsGrouping()

/** The number in this text (0 when there is none) at [decimals] places, rounded by [roundingMode]. */
fun String?.roundToScale(decimals: Int, roundingMode: RoundingMode = RoundingMode.DOWN): BigDecimal =
    (this?.toBigDecimalOrNull() ?: BigDecimal.ZERO).setScale(decimals, roundingMode)

/** [roundToScale] with the rounding given as a BigDecimal.ROUND_* constant. */
fun String?.toBigDecimalScaled(scale: Int, roundingMode: Int): BigDecimal =
    roundToScale(scale, RoundingMode.valueOf(roundingMode))

/** A number's text for display: its whole part grouped in thousands, its decimals kept. */
fun String.formatToLocalNumber(): String = formatAsGrouping()
