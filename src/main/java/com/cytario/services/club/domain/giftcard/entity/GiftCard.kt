package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class GiftCard(
    val code: String,
    val imageSrc: String?,
    val generatedImageSrc: String?,
    val note: String,
    //user hẹn giờ gửi
    val sendAt: String?,
    //user không hẹn giờ gửi
    val isSentImmediately: Boolean
) : BaseDomainModel {
    /**
     * The empty companion object lets other code add extension members called as
     * GiftCard.something, such as factories or mappers.
     */
    companion object
}
