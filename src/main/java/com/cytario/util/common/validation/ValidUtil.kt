/*
 * Null-safe checks that every given string holds visible text or every BigDecimal is nonzero.
 */
package com.cytario.util.common.validation

import com.cytario.util.common.ext.isNumericallyEqual
import java.math.BigDecimal

object ValidUtil {

    fun areAllNotBlank(vararg args: String?): Boolean {
        // With no arguments the loop never runs, so the result is true.
        for (arg in args) if (arg.isNullOrBlank() || arg?.isEmpty() == true) return false
        return true
    }


    fun areAllNotZero(vararg args: BigDecimal?): Boolean {
        // As with strings, an empty argument list returns true.
        for (arg in args) if (arg.isNullOrZero()) return false
        return true
    }

    fun String?.isNullOrBlank() = this == null || this.isBlank() || this.isEmpty()
    /**
     * Only the exact strings "0" and "0.0" count as zero, so "0.00" or " 0" returns false.
     */
    fun String?.isNullOrBlankOrZero() =
        this == null || this.isBlank() || this.isEmpty() || this == "0" || this == "0.0"

    fun BigDecimal?.isNullOrZero() = this == null || (this.isNumericallyEqual(BigDecimal.ZERO))

}
