/*
 * Small callable classes that each turn a no-argument invoke into one dispatched call. They
 * capture a dispatch function and an Android Context at construction. OtpActionDispatcher reads
 * the clipboard and passes its text to a string callback. The other three wrap the captured
 * context in a ConfirmOTP or SetPassword action.
 */
package com.cytario.auth.presentation.login.screen.two_fa_confirmation

import android.content.ClipboardManager
import android.content.Context

import com.cytario.auth.presentation.register.screen.set_password.RegisterSetPasswordScreenUiActions
import com.cytario.util.common.ext.orPlaceholder

/* Passes the clipboard text on, or an empty string when the clipboard is empty. */
internal class OtpActionDispatcher(
    private val dispatch: (String) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Without a primary clip an empty string is sent. With one, only the first item's text is
        // read, and a missing text goes through orPlaceholder with "-".
        val pasteData = if (clipBoard.hasPrimaryClip())
            clipBoard.primaryClip?.getItemAt(0)?.text?.toString().orPlaceholder("-")
        else ""
        dispatch(pasteData)
    }
}

/* Dispatches a ConfirmOTP action. */
internal class ConfirmOtpClickHandler(
    private val dispatch: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() = dispatch(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(context))
}

/* Dispatches a SetPassword action. */
internal class SetPasswordClickHandler(
    private val dispatch: (RegisterSetPasswordScreenUiActions) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() = dispatch(RegisterSetPasswordScreenUiActions.SetPassword(context))
}

/* Dispatches a ConfirmOTP action. */
internal class ConfirmOtpSubmitHandler(
    private val dispatch: (LoginTwoFaConfirmationScreenUiActions) -> Unit,
    private val context: Context
) : () -> Unit {
    /**
     * Produces exactly the same action as ConfirmOtpClickHandler.
     */
    override fun invoke() = dispatch(LoginTwoFaConfirmationScreenUiActions.ConfirmOTP(context))
}
