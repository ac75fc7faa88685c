/*
 * Describes one page of domain-model results with its paging metadata; only the total count is
 * numeric, while page numbers and bounds are kept as strings.
 */
package com.cytario.core.domain.new_base.entity

import kotlinx.serialization.Serializable

@Serializable
data class Pagination<T : BaseDomainModel>(
    val totalData: Int,
    val currentPage: String,
    val from: String,
    val to: String,
    val lastPage: String,
    val perPage: String,
    val results: DomainModelList<T>?,
): BaseDomainModel
