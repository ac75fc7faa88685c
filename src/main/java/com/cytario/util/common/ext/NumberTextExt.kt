package com.cytario.util.common.ext

import java.math.BigDecimal

/** The number in the text cut to [decimalPlace] decimals ([ConversionUtil.parseBigDecimal]); no number gives zero. */
fun String?.toBD(decimalPlace: Int = 7, filterNonNumeric: Boolean = false): BigDecimal =
    ConversionUtil.parseBigDecimal(this, decimalPlace, filterNonNumeric)

/** The float as a BigDecimal, by its decimal text (40.5f gives 40.5). */
fun Float.toBD(): BigDecimal = BigDecimal(toString())

/** How many decimal points the text holds ("1.2.3" holds 2). */
fun String.dotCount(): Int = count { it == '.' }

/** The text with every decimal point after the first removed ("1.2.3" gives "1.23"). */
fun String.removeExtraDots(): String {
    val first = indexOf('.')
    return if (first < 0) this else substring(0, first + 1) + substring(first + 1).replace(".", "")
}
