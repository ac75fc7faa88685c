package com.cytario.auth.presentation.login.screen.confirm_password

import androidx.compose.ui.focus.FocusManager

/** Password field callbacks: index 0 clears focus on the keyboard action, any other index forwards the typed text. */
internal class LoginPasswordFieldCallback(
    private val target: Any,
    private val index: Int
) : (Any?) -> Unit {
    /**
     * The meaning of target depends on index; a mismatched pair throws a ClassCastException at
     * call time.
     */
    override fun invoke(value: Any?) {
        when (index) {
            // Index 0 ignores the value and only clears focus.
            0 -> (target as FocusManager).clearFocus(false)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onAction = target as (LoginConfirmPasswordScreenUiActions) -> Unit
                // A non-String value throws here; blank text is forwarded and validated only on
                // confirm.
                onAction(LoginConfirmPasswordScreenUiActions.OnPasswordChanged(value as String))
            }
        }
    }
}
