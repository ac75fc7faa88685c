package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransferStatus

import kotlinx.serialization.Serializable

@Serializable
data class CardTransferStatusJson(
    val status: Boolean?, val title: String?, val description: String?
): BaseJson<CardTransferStatus> {
    /**
     * Null values pass straight through, and no defaults are applied during conversion.
     */
    override fun toDomainModel() =
        CardTransferStatus(
            status = status, title = title, description = description
        )
}
