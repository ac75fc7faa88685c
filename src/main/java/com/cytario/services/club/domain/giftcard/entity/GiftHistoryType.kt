/*
 * Models gift-card history entries, given or received, as serializable data classes under one
 * sealed interface, so a when over GiftHistoryType can cover both cases exhaustively.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable
import java.util.UUID

sealed interface GiftHistoryType {
    /**
     * customId defaults to a fresh random UUID string, so entries decoded without it each get a
     * distinct value and compare unequal.
     */
    @Serializable
    data class GivenGiftHistory(
        val customId: String= UUID.randomUUID().toString(),
        val id: String?,
        val amount: String,
        val receivedStatus: String,
        val giftCardStatusTitle: String,
        val cryptocurrency: GiftCryptocurrency?,
        val createdAt: String,
        val isCancellable: Boolean,
        val details: GiftDetails?,
    ) : BaseDomainModel, GiftHistoryType

    /**
     * Unlike a given entry, this has usedAt and a code type instead of status and cancellability.
     */
    @Serializable
    data class ReceivedGiftHistory(
        val customId: String= UUID.randomUUID().toString(),
        val id: String?,
        val codeType: ReceivedGiftType,
        val codeTypeTitle:String,
        val title: String,
        val amount: String,
        val cryptocurrency: GiftCryptocurrency?,
        val usedAt: String,
        val details: GiftDetails?,
    ) : BaseDomainModel, GiftHistoryType
}
