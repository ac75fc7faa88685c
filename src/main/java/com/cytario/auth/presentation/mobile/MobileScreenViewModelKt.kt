/*
 * Accepts ten characters after a leading 9, or eleven after 09.
 */
package com.cytario.auth.presentation.mobile

fun String.isValidPhoneNumber(): Boolean {
    return this.startsWith("9") && this.length == 10 || this.startsWith("09") && this.length == 11
}
