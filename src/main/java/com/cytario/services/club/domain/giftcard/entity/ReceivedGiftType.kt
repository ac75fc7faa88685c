/*
 * Names the two received-gift code types as serializable singletons, each carrying its wire
 * string.
 */
package com.cytario.services.club.domain.giftcard.entity

import kotlinx.serialization.Serializable

/** The code type of a received-gift history row. */
@Serializable
sealed class ReceivedGiftType(val value: String) {
    @Serializable
    data object GiftCode : ReceivedGiftType("gift_code")

    @Serializable
    data object GiftCard : ReceivedGiftType("gift_card")

    companion object {
        /**
         * This is a getter, so each read builds a fresh list, with gift code first.
         */
        val all: List<ReceivedGiftType> get() = listOf(GiftCode, GiftCard)
    }
}
