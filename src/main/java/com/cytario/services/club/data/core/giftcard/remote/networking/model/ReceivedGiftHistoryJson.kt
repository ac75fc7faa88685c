/*
 * Decodes one received gift entry from JSON into a GiftHistoryType.ReceivedGiftHistory. The code
 * type string is resolved to a ReceivedGiftType entry, the title fields fall back to "-", the
 * nested objects convert themselves, and the usedAt number becomes a date string.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.util.toDateString
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftType
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * usedAt is decoded as a Long, while the other scalar fields arrive as strings.
 */
@Serializable
data class ReceivedGiftHistoryJson(
    val id: String?,
    @SerialName("code_type") val codeType: String?,
    @SerialName("code_type_title") val codeTypeTitle: String?,
    val title: String?,
    val amount: String?,
    val cryptocurrency: GiftCryptocurrencyJson?,
    @SerialName("used_at") val usedAt: Long?,
    val details : GiftDetailsJson?
) : BaseJson<GiftHistoryType.ReceivedGiftHistory> {
    /**
     * The lookup takes the first entry in ReceivedGiftType.all whose value equals codeType, so
     * entry order decides ties; absent nested objects stay null instead of getting placeholders.
     */
    override fun toDomainModel(): GiftHistoryType.ReceivedGiftHistory =
        GiftHistoryType.ReceivedGiftHistory(
            id = id,
            // Unknown code types fall back to a gift code
            codeType = ReceivedGiftType.all.find { it.value == codeType } ?: ReceivedGiftType.GiftCode,
            codeTypeTitle = codeTypeTitle.orPlaceholder("-"),
            title = title.orPlaceholder("-"),
            amount = amount.withPlaceholder("-"),
            cryptocurrency = cryptocurrency?.toDomainModel(),
            usedAt = usedAt.toDateString(),
            details = details?.toDomainModel()
        )
}
