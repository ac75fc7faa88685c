/*
 * Supplies the text-input and keyboard-action callbacks for the update-user-info form. The input
 * handler filters the raw text one character at a time and reports what remains as a
 * passport-number change action. The two focus handlers react to keyboard actions: one clears
 * focus and the other moves it downward, and each then calls the optional keyboard controller.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.cytario.core.ui.viewmodel.UiAction

internal class UpdateUserInfoInputHandler(
    private val function: (UiAction) -> Unit,
    private val regex: Regex
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Keeps only the characters accepted by the regex
        val filteredInput = value.filter { regex.e(it.toString()) }
        function(RegisterUpdateUserInfoScreenUiActions.OnPassportNumberChanged(filteredInput))
    }
}

internal class UpdateUserInfoClearFocusHandler(
    private val focusManager: FocusManager,
    private val softwareKeyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // With force set to false, the focused element can refuse to give up focus.
        focusManager.clearFocus(false)
        softwareKeyboardController?.b()
    }
}

internal class UpdateUserInfoMoveFocusHandler(
    private val focusManager: FocusManager,
    private val softwareKeyboardController: SoftwareKeyboardController?
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        // Moves focus to the next focusable element below the current one.
        focusManager.moveFocus(FocusDirection.Down)
        softwareKeyboardController?.b()
    }
}
