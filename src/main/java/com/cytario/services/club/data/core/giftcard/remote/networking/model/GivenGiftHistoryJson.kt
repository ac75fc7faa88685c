package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.core.domain.util.toDateString
import com.cytario.data.remote.BaseJson
import com.cytario.services.club.domain.giftcard.entity.GiftHistoryType
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.withPlaceholder
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One gift card the user created, as the given-history page lists it. */
@Serializable
data class GivenGiftHistoryJson(
    val id: String?,
    val amount: String?,
    @SerialName("received_status") val receivedStatus: String?,
    @SerialName("gift_card_status_title") val giftCardStatusTitle: String?,
    val cryptocurrency: GiftCryptocurrencyJson?,
    @SerialName("created_at") val createdAt: Long?,
    @SerialName("is_cancellable") val isCancellable: Boolean?,
    val details: GiftDetailsJson?,
) : BaseJson<GiftHistoryType.GivenGiftHistory> {
    /**
     * id stays nullable, and the nested objects stay null when absent. isCancellable is true only
     * for an explicit true, so a missing flag reads as not cancellable.
     */
    override fun toDomainModel(): GiftHistoryType.GivenGiftHistory =
        GiftHistoryType.GivenGiftHistory(
            id = id,
            amount = amount.withPlaceholder("-"),
            receivedStatus = receivedStatus.orPlaceholder("-"),
            giftCardStatusTitle = giftCardStatusTitle.orPlaceholder("-"),
            cryptocurrency = cryptocurrency?.toDomainModel(),
            createdAt = createdAt.toDateString(),
            isCancellable = isCancellable == true,
            details = details?.toDomainModel(),
        )
}
