/*
 * Works as a text-change callback: it removes the characters the regex rejects from the typed text
 * and passes the rest to one of four view-model setters. Every call runs the same filter. The
 * setter is then picked from filterKind, which is fixed when the object is built, so one instance
 * always writes to the same field.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

// Keeps only the characters matching allowedCharsRegex; filterKind selects the field that receives the result.
class NameInputFilter(
    private val viewModel: UserAccountInfoScreenViewModel,
    private val allowedCharsRegex: Regex,
    private val filterKind: Int
) :
    (String) -> Unit {
    override fun invoke(input: String) {
        when (filterKind) {
            0 -> {
                val filteredName = buildString {
                    // Each character is matched alone as a one-character string against the whole
                    // regex, so the regex must describe a single character. For example, with
                    // [a-z] the input "ab1c" becomes "abc".
                    input.forEach { char ->
                        if (char.toString().matches(allowedCharsRegex)) {
                            append(char)
                        }
                    }
                }
                viewModel.onFirstNameValueChange(filteredName)
            }

            1 -> {
                val filteredName = buildString {
                    input.forEach { char ->
                        if (char.toString().matches(allowedCharsRegex)) {
                            append(char)
                        }
                    }
                }
                viewModel.onLastNameValueChange(filteredName)
            }

            2 -> {
                val filteredName = buildString {
                    input.forEach { char ->
                        if (char.toString().matches(allowedCharsRegex)) {
                            append(char)
                        }
                    }
                }
                viewModel.onForeignNationalCodeValueChange(filteredName)
            }


            else -> {

                // Any filterKind other than 0, 1 or 2, negatives included, goes to
                // onFathersNameValueChange.
                val filteredName = buildString {
                    input.forEach { char ->
                        if (char.toString().matches(allowedCharsRegex)) {
                            append(char)
                        }
                    }
                }
                viewModel.onFathersNameValueChange(filteredName)
            }
        }
    }

    /**
     * This constructor only takes the regex first. It forwards to the primary one, so both build
     * the same kind of instance.
     */
    constructor(allowedCharsRegex: Regex, viewModel: UserAccountInfoScreenViewModel, filterKind: Int) :
        this(viewModel, allowedCharsRegex, filterKind)
}
