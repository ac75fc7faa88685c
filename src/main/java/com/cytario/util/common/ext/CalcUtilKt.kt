/*
 * Division and comparison helpers for BigDecimal that compare by value, ignoring scale, and turn a
 * zero divisor or any thrown error into zero instead of an exception.
 */
package com.cytario.util.common.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Without a scale the result keeps the receiver's scale, so 10 over 3 gives 3, while scale 2 gives
 * 3.33, both rounded down.
 */
fun BigDecimal.divideSafely(
    num: BigDecimal,
    scale: Int? = null,
    roundingMode: RoundingMode = RoundingMode.DOWN
): BigDecimal {
    return try {
        when {
            this.isNumericallyEqual(BigDecimal.ZERO) &&
                    num.isNumericallyEqual(BigDecimal.ZERO) -> {
                BigDecimal.ZERO
            }
            // Only a nonzero divisor reaches BigDecimal.divide; a zero divisor falls to the else
            // branch and gives zero.
            !num.isNumericallyEqual(BigDecimal.ZERO) -> {
                scale?.let {
                    this.divide(num, scale, roundingMode)
                } ?: this.divide(num, roundingMode)
            }

            else -> BigDecimal.ZERO
        }
    } catch (_: Exception) {
        BigDecimal.ZERO
    }
}

/** [divideSafely] at [scale] decimals (2 unless given), rounding down. */
fun BigDecimal.divideSafelyWithDefaults(num: BigDecimal, scale: Int = 2, roundingMode: RoundingMode = RoundingMode.DOWN): BigDecimal =
    divideSafely(num, scale, roundingMode)

/**
 * compareTo ignores scale, so 1.0 and 1.00 count as equal, unlike equals.
 */
fun BigDecimal.isNumericallyEqual(other: BigDecimal): Boolean = this.compareTo(other) == 0

infix fun BigDecimal.isGreaterOrEqual(other: BigDecimal): Boolean {
    return this.isNumericallyEqual(other) || this.isGreaterThan(other) ?: false
}

fun BigDecimal.isLessOrEqual(other: BigDecimal): Boolean {
    return this.isNumericallyEqual(other) || this.isLessThan(other) ?: false
}

infix fun BigDecimal.isGreaterThan(other: BigDecimal): Boolean {
    return try {
        this.compareTo(other) == 1
    } catch (e: Exception) {
        false
    }
}

infix fun BigDecimal.isLessThan(other: BigDecimal): Boolean {
    return try {
        this.compareTo(other) == -1
    } catch (e: Exception) {
        false
    }
}
