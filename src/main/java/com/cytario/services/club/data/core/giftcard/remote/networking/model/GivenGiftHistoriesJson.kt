package com.cytario.services.club.data.core.giftcard.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.club.domain.giftcard.entity.GivenGiftHistories
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

/**
 * Only totalData and currentPage have defaults, so only they may be missing from the payload; a
 * missing current_page gives an empty string, not null.
 */
@Serializable
data class GivenGiftHistoriesJson(
    @SerialName(value = "total_data")
    val totalData: String? = null,
    @SerialName(value = "current_page")
    val currentPage: String? = "",
    val from: String?,
    val to: String?,
    @SerialName(value = "last_page")
    val lastPage: String?,
    @SerialName(value = "per_page")
    val perPage: String?,
    val results: ArrayList<GivenGiftHistoryJson>?
) : BaseJson<GivenGiftHistories> {
    override fun toDomainModel(): GivenGiftHistories {
        return GivenGiftHistories(
            totalData = totalData,
            currentPage = currentPage,
            from = from,
            to = to,
            lastPage = lastPage,
            perPage = perPage,
            results = results.toDomainModelList()
        )
    }
}
