package com.cytario.auth.presentation.login.screen.two_fa_confirmation

/**
 * The ways the login's second step can be confirmed; [code] is the `code_type` that the login
 * two-fa send-code and check-code requests carry.
 */
enum class TwoFaOption(val code: Int) {
    SMS(1),
    EMAIL(2),
    GOOGLE(3),
}
