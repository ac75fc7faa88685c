/*
 * Maps a text field's new value to a screen action chosen by kind and passes it to next. Kinds 0
 * and 1 filter names, 2 and 3 pass the national code and phone number unchanged, and any other
 * kind sends the address.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import com.cytario.auth.presentation.register.screen.update_user_info.arabicLettersRegex

import kotlin.jvm.functions.Function1

class NameFilterActionMapper(
    private val kind: Int,
    private val next: Function1<Any, Unit>
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (kind) {
            0 -> {
                // Each character is matched against arabicLettersRegex on its own, so only failing
                // characters are dropped. An input where every character fails sends an empty
                // name.
                val filtered = value.filter { it.toString().matches(arabicLettersRegex) }
                next.invoke(LoginEditBaseInfoScreenUiActions.OnFirstNameChanged(filtered))
            }

            1 -> {
                val filtered2 = value.filter { it.toString().matches(arabicLettersRegex) }
                next.invoke(LoginEditBaseInfoScreenUiActions.OnLastNameChanged(filtered2))
            }

            2 -> {
                // The national code's digit check happens in the view model, which drops the whole
                // change instead of single characters.
                next.invoke(LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged(value))
            }

            3 -> {
                next.invoke(LoginEditBaseInfoScreenUiActions.OnPhoneNumberChanged(value))
            }

            else -> {
                next.invoke(LoginEditBaseInfoScreenUiActions.OnAddressChanged(value))
            }
        }
    }
}
