/*
 * Turns biometric prompt outcomes into a flow: promptInfo and authCallback are meant to be passed
 * to a BiometricPrompt, and the callback maps each result to a BiometricEvent emitted on events.
 */
package com.cytario.security.presentation.util.biometric

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import ir.myter.bit24.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BioManager(
    val context: Application
) {
    /**
     * One extra buffer slot lets tryEmit from the callback return without suspending while a
     * collector is busy; if that slot is already full, tryEmit returns false and the event is
     * lost.
     */
    private val _events = MutableSharedFlow<BiometricEvent>(
        extraBufferCapacity = 1
    )
    val events = _events.asSharedFlow()

    val promptInfo = BiometricPrompt.PromptInfo.Builder()
        .setTitle(context.getString(R.string.loginByBiometric))
        .setNegativeButtonText(context.getString(R.string.cancel))
        .build()

    val biometricManager = BiometricManager.from(context)

    val authCallback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            // User cancellation and the negative button emit nothing, so Error means only some
            // other failure.
            if (
                errorCode != BiometricPrompt.ERROR_USER_CANCELED &&
                errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON
            ) _events.tryEmit(BiometricEvent.Error)
        }

        // Called for each rejected attempt while the prompt stays open, so Failed can arrive
        // several times before a final result.
        override fun onAuthenticationFailed() {
            _events.tryEmit(BiometricEvent.Failed)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            _events.tryEmit(BiometricEvent.Succeed)
        }
    }
}
