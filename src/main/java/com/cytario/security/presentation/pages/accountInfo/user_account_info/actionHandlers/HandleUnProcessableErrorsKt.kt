/*
 * Turns server field-validation errors, grouped by field key, into user-facing text. getFieldError
 * returns the text as an inline error InfoType. showFieldErrors pushes the same text to the view
 * model as an error message. Both join every reason of every error under the key with newlines.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info.actionHandlers

import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Bit24Error
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenViewModel

fun getFieldError(
    key: String,
    unProcessableErrors: LinkedHashMap<String?, MutableList<Bit24Error>?>?
): InfoType.Error? {
    // A null map, an absent key or a null list yields null. An empty list yields an empty string,
    // which still becomes an Error. For example, errors with reasons [a] and [b, c] give a, b and
    // c on separate lines.
    return unProcessableErrors?.get(key)?.map { it.reasons }
        ?.flatten()
        ?.joinToString("\n")
        ?.let {
            InfoType.Error(UiText.DynamicString(it)) // Pass the dynamic error string
        }
}

fun showFieldErrors(
    unProcessableErrors: LinkedHashMap<String?, MutableList<Bit24Error>?>?,
    model: UserAccountInfoScreenViewModel,
    key: String
) {
    unProcessableErrors?.get(key)?.map { it.reasons }
        ?.flatten()
        ?.joinToString("\n")
        ?.let {
            // Nothing is set when the key has no entry, but an empty list still sets an error
            // message with empty text.
            model.setState(
                LooseState.ShowMessage(
                    message = it, // Pass the dynamic error string
                    isError = true,
                )
            )
        }
}
