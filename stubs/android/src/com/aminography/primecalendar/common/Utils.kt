// Stand-in for com.aminography:primecalendar (com.aminography.primecalendar.common utilities),
// which the registry does not serve: digits written in a locale's script.
package com.aminography.primecalendar.common

import java.util.Locale

val latinDigits: CharArray = "0123456789".toCharArray()
val persianDigits: CharArray = "۰۱۲۳۴۵۶۷۸۹".toCharArray()
val arabicDigits: CharArray = "٠١٢٣٤٥٦٧٨٩".toCharArray()

/** Writes the Latin digits of this string in Persian script for "fa", Arabic for "ar". */
fun String.localizeDigits(locale: Locale): String {
    val digits = when (locale.language) {
        "fa" -> persianDigits
        "ar" -> arabicDigits
        else -> return this
    }
    return buildString(length) {
        for (ch in this@localizeDigits) append(if (ch in '0'..'9') digits[ch - '0'] else ch)
    }
}
