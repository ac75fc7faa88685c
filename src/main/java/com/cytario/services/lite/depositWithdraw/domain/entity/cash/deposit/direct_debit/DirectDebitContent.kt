package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

/**
 * Each note item's runtime class needs a serializer registered polymorphically under Any.
 */
@Serializable
data class DirectDebitContent(
    val title: String?,
    val description: String?,
    val noteItems: List<@Polymorphic Any?>?
) : BaseDomainModel
