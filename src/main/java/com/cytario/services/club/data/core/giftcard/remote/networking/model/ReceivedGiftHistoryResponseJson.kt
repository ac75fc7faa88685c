package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistories
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistoryResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so a response missing either key still decodes.
 */
@Serializable
data class ReceivedGiftHistoryResponseJson(
    val message : String?,
    @SerialName("gift_histories")
    val giftHistories : ReceivedGiftHistoriesJson?,
) : BaseJson<ReceivedGiftHistoryResponse> {
    /**
     * A null giftHistories gives null in the domain model rather than an empty page, so callers
     * must tell "no history block" apart from "no results".
     */
    override fun toDomainModel() = ReceivedGiftHistoryResponse(
        message = message,
        giftHistories = giftHistories?.let {
            ReceivedGiftHistories(
                totalData = it.totalData,
                currentPage = it.currentPage,
                from = it.from,
                to = it.to,
                lastPage = it.lastPage,
                perPage = it.perPage,
                results = it.results.toDomainModelList(),
            )
        }
    )
}
