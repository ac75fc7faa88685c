/*
 * Sealed two-factor kind with one variant, Google, whose toString returns "Google".
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

sealed class TwoFa {
    data object Google : TwoFa() {
        override fun toString() = "Google"
    }
}
