/*
 * Serializable response for gift card creation; it holds an optional card and message and converts
 * them into CreateGiftCard.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.CreateGiftCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGiftCardJson(
    @SerialName("gift_card")
    val giftCard: GiftCardJson?,
    @SerialName("message")
    val message: String?,
): BaseJson<CreateGiftCard>
{
    /**
     * A null gift_card stays null instead of being converted, and message is passed through
     * unchanged; the declared return type is BaseDomainModel.
     */
    override fun toDomainModel(): BaseDomainModel = CreateGiftCard(
        giftCard = giftCard?.toDomainModel(),
        message = message,
    )
}
