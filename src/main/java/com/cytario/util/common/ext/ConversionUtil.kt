/*
 * Turns loosely formatted text, floats or null into numbers, returning zero instead of throwing
 * when the input cannot be parsed. Text goes through normalizeNumber or sanitizeNumber first,
 * which map Persian and Arabic digits to Latin and strip grouping and other stray characters.
 */
package com.cytario.util.common.ext

import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.absoluteValue

object ConversionUtil {

    fun Float?.toBigDecimal(): BigDecimal {
        return try {
            // toString keeps the float's short form (0.1f gives 0.1); a null receiver yields the
            // text null, which fails to parse and gives zero.
            BigDecimal(this.toString())
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    fun String.parseBigDecimal(trim: Boolean = false): BigDecimal {
        return try {
            if (trim) {
                BigDecimal(normalizeNumber())
            } else {
                BigDecimal(sanitizeNumber(this))
            }
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /**
     * The number in [value] cut (not rounded) to [decimalPlace] decimals. With [filterNonNumeric]
     * stray characters ("+2.5%") are stripped by sanitizeNumber; otherwise the text is only
     * normalized. Null or unparseable input gives zero.
     */
    fun parseBigDecimal(
        value: String?,
        decimalPlace: Int = 7,
        filterNonNumeric: Boolean = false
    ): BigDecimal {
        return try {
            val text = if (filterNonNumeric) sanitizeNumber(value) else value.orEmpty().normalizeNumber()
            BigDecimal(text).setScale(decimalPlace, RoundingMode.DOWN)
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    fun parseIntSafe(input: String?): Int = try {
        // sanitizeNumber keeps a minus, the digits and one point, so "1.5" reaches toInt
        // unchanged, throws, and gives zero.
        input.takeIf { !it.isNullOrEmpty() }?.let { sanitizeNumber(it) }?.toInt() ?: 0
    } catch (_: Exception) {
        0
    }


    fun parseDoubleSafe(input: String?): Double = try {
        val d = input.takeIf { !it.isNullOrEmpty() }?.let { sanitizeNumber(it) }?.toDouble() ?: 0.0
        // An overlong digit string parses to Infinity, which this turns into zero.
        if (d.absoluteValue > Double.MAX_VALUE) 0.0 else d
    } catch (_: Exception) {
        0.0
    }

    fun parseFloatSafe(input: String?): Float = try {
        val f = input.takeIf { !it.isNullOrEmpty() }?.let { sanitizeNumber(it) }?.toFloat() ?: 0f
        if (f.absoluteValue > Float.MAX_VALUE) 0f else f
    } catch (_: Exception) {
        0f
    }


}
