/*
 * Returns a keyboard-action handler that first clears focus from the current field and then hides
 * the software keyboard when a controller is present.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

internal fun ClearFocusAndHideKeyboard(
  kind: Int,
  focusManager: FocusManager,
  keyboardController: SoftwareKeyboardController?
): KeyboardActionScope.() -> Unit = lambda@ {
  focusManager.clearFocus()
  keyboardController?.hide()
  Unit
}
