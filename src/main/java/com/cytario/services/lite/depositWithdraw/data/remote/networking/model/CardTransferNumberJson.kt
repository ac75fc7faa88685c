/*
 * Decodes a card transfer destination from card_number, iban and logo, with each field null when
 * absent.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferNumber
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardTransferNumberJson(
    @SerialName("card_number") val cardNumber: String? = null,
    val iban: String? = null,
    val logo: String? = null,
) : BaseJson<CardTransferNumber> {
    /**
     * The JSON logo field is renamed logoUrl in CardTransferNumber, while the other fields copy by
     * name.
     */
    override fun toDomainModel(): CardTransferNumber = CardTransferNumber(cardNumber = cardNumber, iban = iban, logoUrl = logo)
}
