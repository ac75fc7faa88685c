/*
 * Ways the sheet can close: plain dismissal, success with a message, or error with an optional
 * message.
 */
package com.cytario.security.presentation.pages.antiPhishing.types

sealed interface AntiPhishingValidationResult {
    data object DismissBottomSheet : AntiPhishingValidationResult
    data class Success(val message: String) : AntiPhishingValidationResult
    data class Error(val message: String? = null) : AntiPhishingValidationResult
}
