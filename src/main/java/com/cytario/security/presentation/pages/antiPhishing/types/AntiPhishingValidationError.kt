/*
 * Two validation failures: a length error carrying the current length, and an invalid-character
 * error.
 */
package com.cytario.security.presentation.pages.antiPhishing.types

sealed class AntiPhishingValidationError {
    data class LengthError(val currentLength: Int) : AntiPhishingValidationError()
    data object InvalidCharacterError : AntiPhishingValidationError()
}
