/*
 * Holds one page of received gift history decoded from JSON, with the paging fields kept as
 * strings, and converts it into ReceivedGiftHistories with each result mapped in turn.
 */
package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.ReceivedGiftHistories
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only totalData and currentPage declare defaults, and currentPage defaults to an empty string
 * rather than null.
 */
@Serializable
data class ReceivedGiftHistoriesJson(
    @SerialName("total_data") val totalData: String? = null,
    @SerialName("current_page") val currentPage: String? = "",
    val from : String?,
    val to : String?,
    @SerialName("last_page") val lastPage : String?,
    @SerialName("per_page") val perPage : String?,
    val results : ArrayList<ReceivedGiftHistoryJson>?
) : BaseJson<ReceivedGiftHistories> {
    /**
     * The arguments are positional, so their order must match the ReceivedGiftHistories
     * constructor; the paging strings pass through unparsed.
     */
    override fun toDomainModel(): ReceivedGiftHistories =
        ReceivedGiftHistories(totalData, currentPage,from, to, lastPage, perPage, results.toDomainModelList())
}
