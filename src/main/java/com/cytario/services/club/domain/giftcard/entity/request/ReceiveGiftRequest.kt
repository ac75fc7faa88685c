/*
 * Serializable payload for receiving a gift, where both code and password may be null.
 */
package com.cytario.services.club.domain.giftcard.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class ReceiveGiftRequest(
    val code: String?,
    val password: String?
)
