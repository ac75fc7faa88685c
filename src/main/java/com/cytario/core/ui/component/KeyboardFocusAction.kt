/*
 * Works as a keyboard action handler wherever a (KeyboardActionScope) -> Unit is expected. When
 * invoked, it moves focus downward through the FocusManager.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardFocusAction(
    private val focusManager: FocusManager,
    private val actionType: Int
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Every actionType value, including values other than 0 and 1, moves focus down.
        when (actionType) {
            0 -> {
                focusManager.moveFocus(FocusDirection.Down)
            }
            1 -> {
                focusManager.moveFocus(FocusDirection.Down)
            }
            else -> {
                focusManager.moveFocus(FocusDirection.Down)
            }
        }
    }
}
