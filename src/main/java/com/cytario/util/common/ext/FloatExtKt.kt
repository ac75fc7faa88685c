/*
 * Formats with up to the given decimals, half-even rounding, no trailing zeros.
 */
package com.cytario.util.common.ext

import java.text.DecimalFormat

fun Float.twoDecimals(decimals: Int = 2): String {
    val pattern = "#." + "#".repeat(decimals)
    val df = DecimalFormat(pattern)
    return df.format(this)
}
