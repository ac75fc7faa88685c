package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.GiftCodesList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent current_page decodes to an empty string, while an absent total_data decodes to null.
 */
@Serializable
data class GiftCodesListJson(
    @SerialName("total_data")
    val totalData: String? = null,
    @SerialName("current_page")
    val currentPage: String? = "",
    @SerialName("from")
    val from: String?,
    @SerialName("to")
    val to: String?,
    @SerialName("last_page")
    val lastPage: String?,
    @SerialName("per_page")
    val perPage: String?,
    @SerialName("results")
    val results: ArrayList<GiftCodeItemJson>?,
) : BaseJson<GiftCodesList> {

    /**
     * A null results list stays null rather than becoming an empty list.
     */
    override fun toDomainModel(): GiftCodesList {
        return GiftCodesList(
            totalData = totalData,
            currentPage = currentPage,
            from = from,
            to = to,
            lastPage = lastPage,
            perPage = perPage,
            results = results?.toDomainModelList()
        )
    }
}
