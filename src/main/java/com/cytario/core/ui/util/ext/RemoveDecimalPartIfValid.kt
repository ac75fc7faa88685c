/*
 * Cuts a parsable number at its dot ("12.50" gives "12"); any other string returns unchanged.
 */
package com.cytario.core.ui.util.ext

fun String.removeDecimalPartIfValid(): String {
    return this
        .takeIf { it.toDoubleOrNull() != null }
        ?.takeIf { '.' in it }
        ?.substringBefore(".")
        ?: this
}
