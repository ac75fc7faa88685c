/*
 * Holds one page of an API response and converts it into a Pagination domain object. Each result
 * is converted through its own BaseJson mapping. The page numbers and bounds arrive as strings.
 */
package com.cytario.data.remote

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.Pagination
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaginationJson<Domain : BaseDomainModel, Json : BaseJson<Domain>>(
    @SerialName("total_data")
    val totalData: Int? = null,
    @SerialName("current_page")
    val currentPage: String? = "",
    val from: String?,
    val to: String?,
    @SerialName("last_page")
    val lastPage: String?,
    @SerialName("per_page")
    val perPage: String?,
    val results: ArrayList<Json>?
) : BaseJson<Pagination<Domain>> {
    override fun toDomainModel(): Pagination<Domain> {
        return Pagination(
            totalData = totalData ?: 0,
            currentPage = currentPage ?: "",
            from = from ?: "",
            to = to ?: "",
            lastPage = lastPage ?: "",
            perPage = perPage ?: "",
            results = results.toDomainModelList()
        )
    }
}
