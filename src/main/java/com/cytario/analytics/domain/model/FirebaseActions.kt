/*
 * Sealed actions under Bit24Event; the one case carries a single FCM token string.
 */
package com.cytario.analytics.domain.model

sealed interface FirebaseActions : Bit24Event {
    data class UpdateFCMToken(val token: String) : FirebaseActions
}
