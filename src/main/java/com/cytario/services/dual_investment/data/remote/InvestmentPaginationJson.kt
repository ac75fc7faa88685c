/*
 * Decodes one page of investment results, with paging fields plus items under the "investments"
 * key, and maps it to a Pagination domain model.
 */
package com.cytario.services.dual_investment.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Generic over the item JSON type and its domain type, so any investment item implementing
 * BaseJson<Domain> fits here.
 */
@Serializable
data class InvestmentPaginationJson<Domain : BaseDomainModel, Json : BaseJson<Domain>>(
    @SerialName("total_data") val totalData: Int? = null,
    @SerialName("current_page") val currentPage: String? = "",
    @SerialName("from") val from: String?,
    @SerialName("to") val to: String?,
    @SerialName("last_page") val lastPage: String?,
    @SerialName("per_page") val perPage: String?,
    @SerialName("investments") val results: ArrayList<Json>?
) : BaseJson<Pagination<Domain>> {
    override fun toDomainModel(): BaseDomainModel {
        // Null strings, such as an explicit null current_page, become "", and a null total becomes
        // 0.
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
