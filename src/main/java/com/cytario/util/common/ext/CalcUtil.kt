package com.cytario.util.common.ext

import java.math.BigDecimal

object CalcUtil {

    /**
     * Difference is relative to number1; with number1 zero the division yields zero, and any
     * failure also gives zero.
     */
    fun calculatePercentDifference(number1: BigDecimal, number2: BigDecimal): BigDecimal {
        return try {
            val difference = number1.subtract(number2).abs()
            // Rounds down to two decimals before scaling, so 100 vs 75 gives 0.25 then 25.00.
            val result = difference.divideSafely(number1, 2).multiply(BigDecimal(100))
            result
        } catch (e: Exception) {
            BigDecimal.ZERO
        }
    }

    /** [a] over [b] at 8 decimals, rounding down; zero when [b] is zero. */
    fun divide(a: BigDecimal, b: BigDecimal): BigDecimal = a.divideSafely(b, 8)
}
