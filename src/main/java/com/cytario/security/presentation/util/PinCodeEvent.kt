/*
 * Lists the four outcomes a PIN code flow can report: success, failure, dismissal and logout.
 */
package com.cytario.security.presentation.util

sealed interface PinCodeEvent {

    data object Success : PinCodeEvent

    data object Failed : PinCodeEvent

    data object Dismiss : PinCodeEvent

    data object Logout : PinCodeEvent
}
