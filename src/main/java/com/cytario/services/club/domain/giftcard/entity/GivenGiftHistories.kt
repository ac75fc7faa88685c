/*
 * Holds one page of given-gift history: paging values kept as nullable strings, plus that page's
 * GivenGiftHistory entries.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Paging strings need parsing before any arithmetic.
 */
@Serializable
data class GivenGiftHistories(
    val totalData: String?,
    val currentPage: String?,
    val from: String?,
    val to: String?,
    val lastPage: String?,
    val perPage: String?,
    val results: DomainModelList<GiftHistoryType.GivenGiftHistory>?
) : BaseDomainModel
