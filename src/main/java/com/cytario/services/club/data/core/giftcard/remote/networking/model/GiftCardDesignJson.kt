package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftCardDesign
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftCardDesignJson(
    val id: String?,
    @SerialName("image_src")
    val imageSrc: String?,
    val title: String?
) : BaseJson<GiftCardDesign> {

    override fun toDomainModel(): BaseDomainModel {
        // Only the title gets the "-" placeholder; id and imageSrc are passed on still nullable.
        val mappedTitle = title.orPlaceholder("-")
        return GiftCardDesign(
            id = id,
            imageSrc = imageSrc,
            title = mappedTitle
        )
    }
}
