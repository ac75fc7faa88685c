package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.util.toDateString
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftCard
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftCardJson(
    val code: String?,
    @SerialName("image_src")
    val imageSrc: String?,
    @SerialName("generated_image_src")
    val generatedImageSrc: String?,
    val note: String?,
    @SerialName("send_at")
    val sendAt: Long?,
    @SerialName("is_sent_immediately")
    val isSentImmediately: Boolean?
) : BaseJson<GiftCard> {

    override fun toDomainModel(): GiftCard {
        // orEmpty turns a null code or note into an empty string, and both image links stay
        // nullable. toDateString formats sendAt, and a null or false isSentImmediately both yield
        // false.
        return GiftCard(
            code = code.orEmpty(),
            imageSrc = imageSrc,
            generatedImageSrc = generatedImageSrc,
            note = note.orEmpty(),
            sendAt = sendAt.toDateString(),
            isSentImmediately = isSentImmediately == true
        )
    }
}
