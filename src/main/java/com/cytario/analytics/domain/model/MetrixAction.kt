/*
 * Sealed actions under Bit24Event; the one case carries a single push token string.
 */
package com.cytario.analytics.domain.model

sealed interface MetrixAction: Bit24Event{
    data class SetPushToken(val token: String): MetrixAction
}
