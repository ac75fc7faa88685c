/*
 * Turns text edits into screen actions: kind 0 reports a password change, and any other kind
 * reports a referral-code change and then requests a referral check.
 */
package com.cytario.auth.presentation.register.screen.set_password

class TextChangeHandler(
    private val kind: Int,
    private val onAction: (RegisterSetPasswordScreenUiActions) -> Unit,
) : (String) -> Unit { override fun invoke(value: String) { when (kind) {
    0 -> onAction(RegisterSetPasswordScreenUiActions.OnPasswordChanged(value))
    else -> { onAction(RegisterSetPasswordScreenUiActions.OnReferralCodeChanged(value)); onAction(
        RegisterSetPasswordScreenUiActions.CheckReferralCode
    ) }
} } }
