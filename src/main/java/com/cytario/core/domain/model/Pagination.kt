/*
 * Serializable paging metadata for a list response; every field is nullable, so callers must
 * handle null for each value.
 */
package com.cytario.core.domain.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val currentPage: Int?,
    val currentPageUrl: String?,
    val nextPageUrl: String?,
    val previousPageUrl: String?,
    val perPage: Int?,
    val onFirstPage: Boolean?,
    val hasMorePages: Boolean?,
    val total: Int?,
    val lastPage: Int?
) : BaseDomainModel
