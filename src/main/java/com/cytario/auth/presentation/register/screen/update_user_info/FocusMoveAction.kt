/*
 * Serves as a keyboard-action callback for text fields: when the keyboard action fires, the given
 * FocusManager moves focus one step down and the scope goes unused.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// Moves keyboard focus to the field below
internal class FocusMoveAction(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Down)
    }
}
