package com.cytario.services.dual_investment.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Pagination information for APRs response.
 *
 * Generic type [T] represents the type of the [results] items.
 */
@Serializable
data class AprsPagination<T : BaseDomainModel>(
    val marketPrice: String,
    val amountRange: AmountRange?,
    val totalData: Int,
    val currentPage: String,
    val from: String,
    val to: String,
    val lastPage: String,
    val perPage: String,
    val results: DomainModelList<T>?,
) : BaseDomainModel
