package com.cytario.util.common.ext

import com.cytario.util.common.ext.ConversionUtil.parseBigDecimal
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

fun String.formatAsGrouping(): String {
    val localeUS = Locale.US
    val symbols = DecimalFormatSymbols(localeUS)
    val formatter = DecimalFormat().apply { this.decimalFormatSymbols = symbols }
    val decimalSeparator = formatter.decimalFormatSymbols.decimalSeparator

    return try {
        // The integer part is grouped separately, and the original decimal text is appended
        // unchanged so no digits are rounded away.
        val bigDecimal = sanitizeNumber(this).parseBigDecimal()
        val numberFormat = NumberFormat.getIntegerInstance(localeUS)
        val intPart = bigDecimal.toBigInteger()
        // A value like "-0.5" has integer part zero, so the sign is taken from the whole number
        // and added back.
        val isNegative = bigDecimal.isLessThan(BigDecimal.ZERO)

        var formatted = numberFormat.format(intPart.abs())

        // Only a US point separator is recognised; a comma decimal is grouped as digits.
        if (this.contains(decimalSeparator)) {
            val decimalPart = this.substring(this.indexOf(decimalSeparator))
            if (decimalPart.isNotEmpty()) {
                formatted += decimalPart
            }
        }

        if (isNegative) "-$formatted" else formatted
    } catch (e: Exception) {
        this
    }
}

// Keeps a leading minus sign, the digits and only the first decimal point
fun sanitizeNumber(number: String?): String {
    return try {
        // Null input becomes "0.0".
        var sanitized = number?.normalizeDigitsOrNull() ?: "0.0"
        val builder = StringBuilder()
        var hasDecimal = false

        // A minus is kept only in front; minus signs elsewhere are dropped with other non-digits.
        if (sanitized.startsWith("-")) {
            builder.append("-")
        }

        sanitized.forEach { char ->
            when {
                char.isDigit() -> builder.append(char)
                char == '.' && !hasDecimal -> {
                    builder.append(char)
                    hasDecimal = true
                }
            }
        }
        // Text without digits yields an empty string, which later parsing treats as invalid.
        builder.toString()
    } catch (e: Exception) {
        ""
    }
}

fun String?.countDecimalDigits(): Int {
    return try {
        val value = sanitizeNumber(this)
        // Counts digits after the first point: "1,234.567" gives 3.
        if ("." !in value) 0
        else value.substringAfter(".", value).length
    } catch (_: Exception) {
        0
    }
}


fun String.formatAsToman(): String {
    // Appends the Toman currency word after the grouped amount.
    return "${formatAsGrouping()} تومان"
}

/** Groups the integer part by thousands: "1234567.89" gives "1,234,567.89". */
fun String.formatWithGrouping(): String = formatAsGrouping()

/** The text with only a leading minus, the digits and the first decimal point kept. */
@JvmName("sanitizeNumberOf")
fun String?.sanitizeNumber(): String = sanitizeNumber(this)

fun Int?.unboxOrZero(): Int = this ?: 0

/** Parses the number in the text; text that is no number gives zero. */
fun String?.parseBigDecimal(trim: Boolean = false): BigDecimal =
    with(ConversionUtil) { this@parseBigDecimal.orEmpty().parseBigDecimal(trim) }

/** The amount as analytics takes it: Latin digits, no grouping, no trailing zeros ("۱٬۲۳۴٫۵۰" gives "1234.5"). */
fun String.toAnalyticsAmount(): String = sanitizeNumber(this).toDisplayNumber()

/** The number in the text in plain form ("۱٬۲۳۴٫۵۰" gives "1234.5"); text that is no number stays as it is. */
fun String.toNumber(): String =
    normalizeNumber().toBigDecimalOrNull()?.stripTrailingZeros()?.toPlainString() ?: this

/** Zero-pads to at least two digits, e.g. 7 becomes "07" (the club's countdowns). */
fun Long.formatTwoDigits(): String = String.formatText("%02d", this)

/** The amount grouped by thousands, or [separator] when it is missing. */
fun String?.withSeparator(separator: String): String = this?.takeIf { it.isNotBlank() }?.formatAsGrouping() ?: separator
