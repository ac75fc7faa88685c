/*
 * Turns a form field's IME action into focus and keyboard moves, for use as a keyboard-actions
 * callback. Types 0, 1 and 2 pass focus to the next field below; any other type clears focus.
 */
package com.cytario.authorization.presentation.update_authorization_info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val keyboardController: SoftwareKeyboardController?,
    private val type: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        when (type) {
            0, 1, 2 -> {
                focusManager.moveFocus(FocusDirection.Down)
                // The keyboard is hidden on both paths, and only when a controller was given.
                keyboardController?.hide()
            }

            // The last field closes the keyboard instead of moving on
            else -> {
                // Passing false does not force focus away from a child that refuses to give it up.
                focusManager.clearFocus(false)
                keyboardController?.hide()
            }
        }
    }
}
