/*
 * Builds a text-change callback that keeps only characters matching allowedCharacters and sends
 * them as the change action for the field fieldIndex picks.
 */
package com.cytario.authorization.presentation.update_authorization_info

import com.cytario.core.ui.viewmodel.UiAction

// fieldIndex: 0 = passport number, 1 = first name, anything else = last name
fun NameInputFilter(
    fieldIndex: Int,
    onAction: (UiAction) -> Unit,
    allowedCharacters: Regex,
): (String) -> Unit {
    // Each character is tested alone, as a one-character string, against the whole regex, so with
    // pattern [A-Z] the input "Ab1C" is sent as "AC".
    return { input ->
        val action = when (fieldIndex) {
            0 -> UpdateAuthorizationInfoScreenUiActions.OnPassportNumberChanged(
                input.filter { it.toString().matches(allowedCharacters) }
            )

            1 -> UpdateAuthorizationInfoScreenUiActions.OnFirstNameChanged(
                input.filter { it.toString().matches(allowedCharacters) }
            )

            else -> UpdateAuthorizationInfoScreenUiActions.OnLastNameChanged(
                input.filter { it.toString().matches(allowedCharacters) }
            )
        }
        onAction(action)
    }
}
