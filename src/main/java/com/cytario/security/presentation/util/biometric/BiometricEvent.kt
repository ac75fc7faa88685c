package com.cytario.security.presentation.util.biometric

/**
 * The outcomes BioManager emits: success, one rejected attempt, or an error that was not a cancel.
 */
sealed interface BiometricEvent {
    data object Succeed : BiometricEvent
    data object Failed : BiometricEvent
    data object Error : BiometricEvent
}
