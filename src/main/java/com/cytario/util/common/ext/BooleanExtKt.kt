/*
 * Chooses a when the receiver is true and b otherwise.
 */
package com.cytario.util.common.ext

inline fun <reified T> Boolean.or(a: T, b: T): T {
    return if (this) a else b
}
