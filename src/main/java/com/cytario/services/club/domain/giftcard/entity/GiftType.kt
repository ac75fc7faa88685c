package com.cytario.services.club.domain.giftcard.entity

import kotlinx.serialization.Serializable

/** Whether a redeemed gift came from a gift card (sent by a user) or a gift code. */
@Serializable
enum class GiftType(val value: String) {
    GIFT_CARD("gift_card"),
    GIFT_CODE("gift_code");

    companion object {
        /** An unknown or missing gift type reads as a gift code. */
        fun from(value: String?): GiftType = entries.find { it.value == value } ?: GIFT_CODE
    }
}
