package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.Gift
import com.cytario.services.club.domain.giftcard.entity.GiftCodeType
import com.cytario.services.club.domain.giftcard.entity.GiftType
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftJson(
    val amount: String?,
    @SerialName(value = "code_type")
    val codeType: String?,
    @SerialName(value = "code_type_title")
    val codeTypeTitle: String?,
    @SerialName(value = "gift_type")
    val giftType: String?,
    @SerialName(value = "gift_type_title")
    val giftTypeTitle: String?,
    @SerialName(value = "image_src")
    val imageSrc: String?,
    val symbol: String?
) : BaseJson<Gift> {
    /**
     * Amount uses withPlaceholder whereas both titles use orPlaceholder, each with "-".
     */
    override fun toDomainModel(): Gift {
        return Gift(
            amount = amount.withPlaceholder("-"),
            codeType = GiftCodeType.from(codeType),
            codeTypeTitle = codeTypeTitle.orPlaceholder("-"),
            giftType = GiftType.from(giftType),
            giftTypeTitle = giftTypeTitle.orPlaceholder("-"),
            imageSrc = imageSrc,
            symbol = symbol
        )
    }
}
