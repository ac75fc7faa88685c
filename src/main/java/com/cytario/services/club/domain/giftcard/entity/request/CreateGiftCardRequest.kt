/*
 * Holds the fields for creating a gift card, serialized with kotlinx.serialization; five
 * properties map to snake_case JSON keys.
 */
package com.cytario.services.club.domain.giftcard.entity.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only sendAt is nullable; all other fields, amount included, are Strings.
 */
@Serializable
data class CreateGiftCardRequest(
    val amount: String,
    val symbol: String,
    val note: String,
    @SerialName("google_2fa")
    val twoFaCode: String,
    @SerialName("gift_card_design_id")
    val giftCardDesignId: String,
    @SerialName("receiver_name")
    val receiverName: String,
    @SerialName("receiver_medium")
    val receiverMedium: String,
    @SerialName("send_at")
    val sendAt: Long?,
)
