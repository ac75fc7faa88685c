package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistoryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The given-history answer: a message and one page of the user's gift cards. */
@Serializable
data class GivenGiftHistoryResponseJson(
    val message: String?,
    @SerialName("gift_cards")
    val giftCards: GivenGiftHistoriesJson?,
) : BaseJson<GivenGiftHistoryResponse> {
    override fun toDomainModel() = GivenGiftHistoryResponse(
        message = message,
        giftCards = giftCards?.toDomainModel(),
    )
}
