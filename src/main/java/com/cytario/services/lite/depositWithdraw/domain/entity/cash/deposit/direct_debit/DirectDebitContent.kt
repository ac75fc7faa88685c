package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The direct-debit page's text: title, description and its note lines. */
@Serializable
data class DirectDebitContent(
    val title: String?,
    val description: String?,
    val noteItems: List<String>?
) : BaseDomainModel
