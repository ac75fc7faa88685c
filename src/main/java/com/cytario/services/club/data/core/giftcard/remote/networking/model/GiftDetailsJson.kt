/*
 * Holds the details of a single gift as received from the server and copies each of its eight
 * nullable fields unchanged into the GiftDetails domain entity, adding no placeholders or
 * defaults.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * image and imageSrc are separate keys, the latter read from image_src, and both are kept as
 * given.
 */
@Serializable
data class GiftDetailsJson(
    val code: String?,
    val note: String?,
    val image: String?,
    @SerialName("image_src")
    val imageSrc: String?,
    val password: String?,
    @SerialName("receiver_name")
    val receiverName: String?,
    @SerialName("receiver_contact")
    val receiverContact: String?,
    val title: String?,
) : BaseJson<GiftDetails> {
    /**
     * Nulls pass through as they are, so users of GiftDetails must handle any field being absent.
     */
    override fun toDomainModel(): GiftDetails {
        return GiftDetails(
            code = code,
            note = note,
            image = image,
            imageSrc = imageSrc,
            password = password,
            receiverName = receiverName,
            receiverContact = receiverContact,
            title = title
        )
    }
}
