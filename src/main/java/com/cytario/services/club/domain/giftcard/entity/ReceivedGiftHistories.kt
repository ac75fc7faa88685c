/*
 * Models one page of received gift histories and its paging details for kotlinx.serialization.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

/**
 * Every paging field, counts included, is a nullable String that callers must parse, and results
 * may also be null.
 */
@Serializable
data class ReceivedGiftHistories(
    val totalData: String?,
    val currentPage: String?,
    val from: String?,
    val to: String?,
    val lastPage: String?,
    val perPage: String?,
    val results: DomainModelList<GiftHistoryType.ReceivedGiftHistory>?,
) : BaseDomainModel
