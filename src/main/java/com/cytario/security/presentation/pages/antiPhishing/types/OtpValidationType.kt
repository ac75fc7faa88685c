/*
 * Names the change an OTP confirms: setting a phrase, new or edited, each carrying it, or a toggle
 * whose object fixes enabled to true or false.
 */
package com.cytario.security.presentation.pages.antiPhishing.types

sealed interface OtpValidationType {
    sealed class Set(open val phrase: String) : OtpValidationType {
        data class DEFAULT(override val phrase: String) : Set(phrase)
        data class EDIT(override val phrase: String) : Set(phrase)
    }

    sealed class Toggle(val enabled: Boolean) : OtpValidationType {
        object ENABLE : Toggle(true)
        object DISABLE : Toggle(false)
    }
}
