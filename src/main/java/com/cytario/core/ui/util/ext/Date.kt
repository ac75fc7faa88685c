/*
 * Date holds no state: any two instances are equal, share one constant hash, and print the same
 * zero fields.
 */
package com.cytario.core.ui.util.ext

class Date {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0.hashCode()
        result = 31 * result + 0.hashCode()
        return 31 * result + 0.hashCode()
    }

    override fun toString(): String {
        return "Date(year=0, month=0, day=0)"
    }
}
