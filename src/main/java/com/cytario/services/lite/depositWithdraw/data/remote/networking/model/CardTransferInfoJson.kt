/*
 * Decodes card-to-card deposit info from bank_name, value and notes, each null when absent, and
 * copies them into CardTransferInfo, so a missing notes list stays null rather than empty.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardTransferInfoJson(
    @SerialName("bank_name") val bankName: String? = null,
    val value: String? = null,
    val notes: List<String>? = null,
) : BaseJson<CardTransferInfo> {
    override fun toDomainModel(): CardTransferInfo = CardTransferInfo(bankName = bankName, value = value, notes = notes)
}
