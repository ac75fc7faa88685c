package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.ReceiveGiftResponse
import kotlinx.serialization.Serializable

/** The answer to redeeming a code: a message and the gift it gave. */
@Serializable
data class ReceiveGiftResponseJson(
    val message: String?,
    val gift: GiftJson?,
) : BaseJson<ReceiveGiftResponse> {
    override fun toDomainModel() = ReceiveGiftResponse(
        message = message,
        gift = gift?.toDomainModel(),
    )
}
