package com.cytario.security.presentation.pages.google_code

/**
 * What the Google code screen does with the code, from the route's action type: 1 enables the
 * authenticator, 2 checks the old one before a change, 3 verifies the new one, 4 deletes it.
 */
sealed interface GoogleTwoFaAction {
    data object Enable : GoogleTwoFaAction
    data object VerifyOld : GoogleTwoFaAction
    data object VerifyNew : GoogleTwoFaAction
    data object Delete : GoogleTwoFaAction
}
