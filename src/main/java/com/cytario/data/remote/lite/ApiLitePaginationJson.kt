/*
 * Decodes the lite API's pagination object and turns it into the domain Pagination by copying each
 * field unchanged, nulls included.
 */
package com.cytario.data.remote.lite

import com.cytario.core.domain.model.Pagination
import com.cytario.data.remote.BaseJson
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so an explicit JSON null decodes without error and reaches Pagination
 * as null.
 */
@Serializable
data class ApiLitePaginationJson(
    @SerialName("currentPage") val currentPage: Int?,
    @SerialName("currentPageUrl") val currentPageUrl: String?,
    @SerialName("nextPageUrl") val nextPageUrl: String?,
    @SerialName("previousPageUrl") val previousPageUrl: String?,
    @SerialName("perPage") val perPage: Int?,
    @SerialName("onFirstPage") val onFirstPage: Boolean?,
    @SerialName("hasMorePages") val hasMorePages: Boolean?,
    @SerialName("total") val total: Int?,
    @SerialName("lastPage") val lastPage: Int?,
) : BaseJson<Pagination> {

    override fun toDomainModel(): Pagination {
        // Arguments are positional, so their order must match Pagination's constructor; swapping
        // two Int or String fields would still compile.
        return Pagination(
            currentPage,
            currentPageUrl,
            nextPageUrl,
            previousPageUrl,
            perPage,
            onFirstPage,
            hasMorePages,
            total,
            lastPage
        )
    }
}
