/*
 * Returns a text-change callback that wraps the input in the change action for the field
 * fieldIndex picks and passes it to onAction.
 */
package com.cytario.authorization.presentation.update_authorization_info

import com.cytario.core.ui.viewmodel.UiAction

// fieldIndex: 0 = national code, 1 = phone number, anything else = address
fun UpdateAuthorizationInfoFieldMapper(
    fieldIndex: Int,
    onAction: (UiAction) -> Unit,
): (String) -> Unit {
    // Input is forwarded as typed, with no characters removed, unlike the name filter's callback.
    return { input ->
        val action = when (fieldIndex) {
            0 -> UpdateAuthorizationInfoScreenUiActions.OnNationalCodeChanged(
                input
            )

            1 -> UpdateAuthorizationInfoScreenUiActions.OnPhoneNumberChanged(
                input
            )

            else -> UpdateAuthorizationInfoScreenUiActions.OnAddressChanged(input)
        }
        onAction(action)
    }
}
