package com.cytario.util.common.ext

import java.math.RoundingMode

fun String.replaceZeroWith(defaultValue: String): String {
    return if (this == "0") defaultValue else this
}

/**
 * An all-zero string becomes empty, since no non-zero index exists and the whole string is
 * skipped.
 */
fun String.stripLeadingZeros(): String {
    val firstNonZeroIndex = this.indexOfFirst { it != '0' }
    return if (firstNonZeroIndex == -1) "" else this.substring(firstNonZeroIndex)
}

inline fun compareAppVersion(
    remoteVersion: String,
    onNeedToUpdate: () -> Unit,
    isUpdated: () -> Unit,
) {
    // Fixed local version compared against the remote one part by part.
    val currentVersion = "8.25.0.0"

    val currentVersionParts = currentVersion.split(".")
    val newVersionParts = remoteVersion.split(".")

    // Compare each part of the version numbers numerically
    for (i in 0 until minOf(currentVersionParts.size, newVersionParts.size)) {
        // Non-numeric parts count as 0, so "8.x" compares like "8.0".
        val current = ConversionUtil.parseIntSafe(currentVersionParts[i])
        val new = ConversionUtil.parseIntSafe(newVersionParts[i])

        when {
            current < new -> {
                onNeedToUpdate()
                return
            }

            current > new -> {
                isUpdated()
                return
            }
        }
    }

    // Handle cases where version lengths differ
    when {
        // Equal common parts but more remote parts means update, so "8.25.0.0.1" wins even if the
        // extra part is zero.
        currentVersionParts.size < newVersionParts.size -> {
            onNeedToUpdate()
            return
        }

        currentVersionParts.size > newVersionParts.size -> {
            isUpdated()
            return
        }
    }

    isUpdated()
}

fun String.truncateDecimals(decimals: Int): String {
    return if (contains(".")) {
        val decimalPointIndex = indexOf('.')
        // Looks for the last non-zero character in the whole string, so trailing zeros after the
        // point are ignored when decimals is 0.
        val lastNonZeroIndex = indexOfLast { char -> char != '0' }

        val calculatedDecimals = lastNonZeroIndex - decimalPointIndex
        // Zero decimals means keep all significant decimals: "1.2500" gives "1.25".
        val decimalCount = if (decimals == 0 && calculatedDecimals > 0) {
            calculatedDecimals
        } else {
            decimals
        }

        // A non-positive count cuts at the point itself: "3.7" with decimals -1 gives "3".
        val endIndex = decimalPointIndex + (if (decimalCount > 0) decimalCount + 1 else 0)
        substring(0, minOf(endIndex, this.length))
    } else {
        this
    }
}

val String.countLeadingZeros get() = takeWhile { char -> char == '0' }.length

fun String?.isNonBlankText() = !this.isNullOrEmpty() && !this.isBlank()

fun List<Any>?.isNotEmptyList() = !this.isNullOrEmpty()

fun String.maskEmail(): String {
    return try {
        val atIndex = this.indexOf('@')
        if (atIndex == -1) {
            return "*".repeat(this.length)
        }
        val name = this.substring(0, atIndex)
        // Keeps the first and last two characters of the local part: "abcdef@x" becomes
        // "ab***ef@x".
        val maskedName = if (name.length >= 4) {
            name.replaceRange(2, name.length - 2, "***")
        } else {
            "*".repeat(name.length)
        }
        maskedName + this.substring(atIndex)
    } catch (e: Exception) {
        this
    }
}

fun String?.formatDecimal(decimalPlaces: Int): String {
    return this?.let { input ->
        try {
            val pattern = """^-?\d*\.?\d*$""".toRegex()
            // Accepts only an optional minus, digits and one point after normalizing; other text
            // is returned as given.
            if (input.normalizeNumber().isNotEmpty() && pattern.matches(input.normalizeNumber())) {
                val number = input.normalizeNumber().toBigDecimalOrNull()
                // Truncates toward zero instead of rounding.
                number?.setScale(decimalPlaces, RoundingMode.DOWN)?.toPlainString()?.toDisplayNumber()
                    ?: input
            } else {
                input
            }
        } catch (e: Exception) {
            input
        }
    } ?: ""
}

fun String?.orPlaceholder(placeholder: String): String = this ?: placeholder

val Int?.orZero get() = this ?: 0

val String?.orDash get() = this.orPlaceholder("-")

fun String.trimTrailingNewlines(): String = trimEnd('\n')

fun String.stripTrailingZeros(): String {
    return try {
        if (this.startsWith("0") && this.contains(".")) {
            this.removePrefix("0")
        } else {
            when {
                // A lone zero becomes just a point.
                this == "0" -> "."
                this.startsWith("0") -> removePrefix("0")
                else -> {
                    var result = this
                    // Removes one leading zero per zero anywhere in the string, but removePrefix
                    // only acts while the string still starts with zero.
                    this.indices.forEach { i ->
                        if (this[i] == '0') {
                            result = result.removePrefix("0")
                        }
                    }
                    result
                }
            }
        }
    } catch (e: Exception) {
        this
    }
}

fun Int?.intOrDefault(default: String): String = this?.toString() ?: default

fun String.withPrefix(prefix: String): String {
    // Zero is shown as a dash and never gets the suffix.
    val value = if (this == "0") "-" else formatAsGrouping()
    return if (prefix.isNotEmpty() && value != "-") "$value $prefix" else value
}

/** Shows [default] in place of a missing value. */
fun Any?.orDefault(default: String = "-"): String = this?.toString() ?: default

/** Shows [fallback] in place of a missing or blank value. */
fun String?.orFallback(fallback: String = "-"): String = if (this.isNullOrBlank()) fallback else this

/** Shows [placeholder] in place of a missing or blank value. */
fun String?.withPlaceholder(placeholder: String): String = if (this.isNullOrBlank()) placeholder else this

/**
 * Persian and Arabic-Indic digits become Latin digits, the Arabic decimal separator becomes a
 * point, and grouping separators and spaces are dropped: "۱٬۲۳۴٫۵" gives "1234.5".
 */
fun String.normalizeNumber(): String = buildString {
    for (char in this@normalizeNumber) {
        when (char) {
            in '\u06f0'..'\u06f9' -> append('0' + (char - '\u06f0'))
            in '\u0660'..'\u0669' -> append('0' + (char - '\u0660'))
            '\u066b' -> append('.')
            ',', '\u066c', '\u060c' -> Unit
            else -> if (!char.isWhitespace()) append(char)
        }
    }
}

/** The normalized digits of the text, or null when nothing is left. */
fun String.normalizeDigitsOrNull(): String? = normalizeNumber().takeIf { it.isNotEmpty() }

/** Drops the trailing zeros of the decimal part, and the point when nothing follows it. */
fun String.toDisplayNumber(): String =
    if (contains('.')) trimEnd('0').trimEnd('.').ifEmpty { "0" } else this

/** String.format with Latin digits whatever the device locale ("%02d" of 5 gives "05"). */
fun String.Companion.formatText(format: String, vararg args: Any?): String =
    java.lang.String.format(java.util.Locale.US, format, *args)

/** Opens [url] in the app that handles it (a browser for web links). */
fun android.content.Context.openUrl(url: String) {
    startActivity(
        android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** The text, or "-" when it is null or blank. */
fun String?.orDash(): String = withPlaceholder("-")

/**
 * A gift card receiver as the service takes it: an email is kept as typed (trimmed); a mobile
 * number has its Persian or Arabic digits made Latin and its spaces dropped.
 */
fun formatReceiverMedium(medium: String): String = medium.trim().let { if ('@' in it) it else it.normalizeNumber() }
