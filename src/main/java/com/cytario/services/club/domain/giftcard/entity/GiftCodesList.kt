/*
 * Holds one page of gift codes with its paging details, kept as nullable strings rather than
 * numbers, plus the codes in a DomainModelList.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Callers must parse the paging strings before doing arithmetic.
 */
@Serializable
data class GiftCodesList(
    val totalData: String?,
    val currentPage: String?,
    val from: String?,
    val to: String?,
    val lastPage: String?,
    val perPage: String?,
    val results: DomainModelList<GiftCodeItem>?,
) : BaseDomainModel
