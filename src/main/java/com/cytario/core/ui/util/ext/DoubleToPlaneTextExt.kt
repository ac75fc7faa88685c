package com.cytario.core.ui.util.ext

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

// Converts a Double to a plain text string, rounded half up to the given scale when the scale is not negative
fun toPlainText(scale: Int, value: Double): String {
    // BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
    // 0.1000000000000000055511151231257827..., which the rounding below trims.
    val bd = BigDecimal(value)
    // Zero is replaced by a plain scale-0 zero so the output is "0" rather than another form such
    // as "0E-..".
    val normalized = if (bd.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else bd.stripTrailingZeros()

    return if (scale >= 0) {
        normalized.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    } else {
        normalized.toPlainString() // full precision
    }
}
