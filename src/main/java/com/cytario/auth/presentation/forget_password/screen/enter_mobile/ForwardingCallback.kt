/*
 * Holds two adapters for the enter-mobile screen. A class wraps each typed number in an
 * OnEnteredMobile action, and a function of the same name returns a setter that writes keyboard
 * visibility into state.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import androidx.compose.runtime.MutableState

internal class ForwardingCallback(
    private val onAction: (ForgetPasswordEnterMobileScreenUiActions) -> Unit
) : (String) -> Unit {
    override fun invoke(mobileNumber: String) {
        onAction(ForgetPasswordEnterMobileScreenUiActions.OnEnteredMobile(mobileNumber))
    }
}

fun ForwardingCallback(isKeyboardVisible: MutableState<Boolean>): (Boolean) -> Unit {
    // Stores each reported value in the given state
    return { isKeyboardVisible.value = it }
}
