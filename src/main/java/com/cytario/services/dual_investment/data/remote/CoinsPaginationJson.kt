/*
 * Decodes one page of coin results, with paging fields plus items under the "coins" key, and maps
 * it to a Pagination domain model.
 */
package com.cytario.services.dual_investment.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The item JSON type and its domain type are type parameters, so one class serves any coin item
 * that converts itself.
 */
@Serializable
data class CoinsPaginationJson<Domain : BaseDomainModel, Json : BaseJson<Domain>>(
    @SerialName("total_data") val totalData: Int? = null,
    @SerialName("current_page") val currentPage: String? = "",
    @SerialName("from") val from: String?,
    @SerialName("to") val to: String?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("per_page") val perPage: String?,
    @SerialName("coins") val results: ArrayList<Json>?
) : BaseJson<Pagination<Domain>> {
    override fun toDomainModel(): BaseDomainModel {
        // Null paging fields become 0 or "". For example, a body without total_data yields a total
        // of 0.
        return Pagination(
            totalData ?: 0,
            currentPage ?: "",
            from ?: "",
            to ?: "",
            lastPage ?: "",
            perPage ?: "",
            results.toDomainModelList()
        )
    }
}
