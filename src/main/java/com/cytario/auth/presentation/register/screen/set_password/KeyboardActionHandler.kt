/*
 * Acts as a keyboard-action callback that either moves focus down or hides the soft keyboard,
 * depending on the kind given at construction.
 */
package com.cytario.auth.presentation.register.screen.set_password

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardActionHandler(
    private val receiver: Any?,
    private val kind: Int,
) : (KeyboardActionScope) -> Unit { override fun invoke(scope: KeyboardActionScope) { when (kind) {
    // Kind 0 needs a FocusManager receiver or the cast throws; any other kind treats a null
    // receiver as doing nothing.
    0 -> (receiver as FocusManager).moveFocus(FocusDirection.Down)
    else -> (receiver as SoftwareKeyboardController?)?.hide()
} } }
