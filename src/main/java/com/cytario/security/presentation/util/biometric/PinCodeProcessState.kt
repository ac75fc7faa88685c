/*
 * A closed set of PIN-code flow stages, so a when over them can be exhaustive without an else
 * branch.
 */
package com.cytario.security.presentation.util.biometric

sealed interface PinCodeProcessState {
    data object Activating: PinCodeProcessState
    data object Confirming: PinCodeProcessState
    data object ConfirmingNewPin: PinCodeProcessState
    data object Changing: PinCodeProcessState
}
