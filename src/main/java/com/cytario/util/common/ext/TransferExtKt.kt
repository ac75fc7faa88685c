package com.cytario.util.common.ext

/** A missing or empty amount reads as "0". */
fun String?.orZero(): String = if (isNullOrEmpty()) "0" else this

/**
 * A mobile number as typed or taken from a contact, in the form 09XXXXXXXXX: Persian and Arabic
 * digits become Latin ones, separators are dropped, and the +98 / 0098 / 98 country prefix becomes 0.
 */
fun normalizeMobile(mobile: String): String {
    val digits = mobile.normalizeNumber().filter { it.isDigit() }
    return when {
        digits.startsWith("0098") -> "0" + digits.removePrefix("0098")
        digits.startsWith("98") && digits.length == 12 -> "0" + digits.removePrefix("98")
        digits.startsWith("9") && digits.length == 10 -> "0$digits"
        else -> digits
    }
}
