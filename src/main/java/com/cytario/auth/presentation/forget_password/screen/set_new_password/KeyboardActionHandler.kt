/*
 * Adapts a focus manager or keyboard controller into a Compose keyboard-action callback chosen by
 * id; the scope argument is never read.
 */
package com.cytario.auth.presentation.forget_password.screen.set_new_password

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

// Keyboard actions: id 0 moves focus down, any other id acts on the keyboard controller.
class KeyboardActionHandler(
    private val target: Any?,
    private val id: Int
) : (KeyboardActionScope) -> Unit {

    override operator fun invoke(scope: KeyboardActionScope) {
        when (id) {
            0 -> {
                // A target that is not a FocusManager makes this cast throw.
                val focusManager = target as FocusManager
                focusManager.moveFocus(FocusDirection.Down)
            }

            else -> {
                // A null controller is allowed and leaves the keyboard as it is.
                val keyboardController = target as SoftwareKeyboardController?
                if (keyboardController != null) {
                    keyboardController.hide()
                }
            }
        }
    }
}
