package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.util.toDateString
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem
import com.cytario.util.common.ext.orPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftCodeItemJson(
    val code: String?,
    val description: String?,
    @SerialName("expired_at")
    val expiredAt: Long?,
    @SerialName("is_expired")
    val isExpired: Boolean?,
    val title: String?

) : BaseJson<GiftCodeItem> {

    override fun toDomainModel(): BaseDomainModel {
        // Code, description and title share the "-" placeholder, unlike GiftCardJson, which maps a
        // null code to an empty string.
        val mappedCode = code.orPlaceholder("-")
        val mappedDescription = description.orPlaceholder("-")
        // isExpired is not derived from this date; it comes from the separate server flag.
        val mappedExpiredAt = expiredAt.toDateString()
        // Null and false both map to false, so a missing flag treats the code as not expired.
        val mappedIsExpired = isExpired == true
        val mappedTitle = title.orPlaceholder("-")

        return GiftCodeItem(
            code = mappedCode,
            description = mappedDescription,
            expiredAt = mappedExpiredAt,
            title = mappedTitle,
            isExpired = mappedIsExpired
        )
    }
}
