/*
 * Holds a direct-debit calculation result, the fee and the final amount, as nullable unparsed
 * strings.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding with default Json settings needs both keys present,
 * even when null.
 */
@Serializable
data class DirectDebitCalculationDetail(
    val fee: String?,
    val finalAmount: String?
) : BaseDomainModel
