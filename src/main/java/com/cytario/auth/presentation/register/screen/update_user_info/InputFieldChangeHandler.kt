/*
 * Serves as the onValueChange lambda for one field of the registration form. The field is picked
 * by the integer index given at construction. Each edit is wrapped in the matching typed UI action
 * and handed to the callback supplied by the caller.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import com.cytario.auth.presentation.register.screen.update_user_info.RegisterUpdateUserInfoScreenUiActions.*

// Turns text field input into the matching action; name fields keep only allowed letters
internal class InputFieldChangeHandler(
    private val fromWhere: Int,
    private val callback: Function1<Any, Unit>
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (fromWhere) {
            // Filtering works one character at a time: each char becomes a one-character string
            // and is kept only if arabicLettersRegex matches it, so a Latin letter or digit is
            // removed, e.g. "a1" becomes "", while spaces survive.
            0 -> {
                callback.invoke(
                    OnFirstNameChanged(
                        firstName = text.filter { arabicLettersRegex.matches(it.toString()) }
                    )
                )
            }

            1 -> {
                callback.invoke(
                    OnLastNameChanged(
                        lastName = text.filter { arabicLettersRegex.matches(it.toString()) }
                    )
                )
            }

            // The national code is forwarded unfiltered; the digits-only check is made by the view
            // model when it handles this action.
            2 -> {
                callback.invoke(
                    OnNationalCodeChanged(
                        nationalCode = text
                    )
                )
            }

            // The phone number is forwarded as typed, with no filtering at this point.
            3 -> {
                callback.invoke(
                    OnPhoneNumberChanged(
                        phoneNumber = text
                    )
                )
            }

            else -> {
                // Any index other than 0 to 3, including a negative one, falls through to the
                // address action.
                callback.invoke(
                    OnAddressChanged(
                        address = text
                    )
                )
            }
        }
    }
}
