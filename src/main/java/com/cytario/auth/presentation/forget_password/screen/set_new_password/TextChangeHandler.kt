/*
 * Adapts a text field's String callback into a screen action passed to onAction.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

// Text changes: id 0 updates the password, any other id the confirmation.
internal class TextChangeHandler(
    private val id: Int,
    private val onAction: (ForgetPasswordSetNewPasswordScreenUiActions) -> Unit
) : (String) -> Unit {

    /**
     * Each call sends the whole current text, e.g. typing b after a with id 0 sends
     * OnPasswordChanged("ab").
     */
    override operator fun invoke(text: String) {
        when (id) {
            0 -> onAction.invoke(ForgetPasswordSetNewPasswordScreenUiActions.OnPasswordChanged(password = text))

            else -> onAction.invoke(ForgetPasswordSetNewPasswordScreenUiActions.OnConfirmPasswordChanged(confirmPassword = text))
        }
    }
}
