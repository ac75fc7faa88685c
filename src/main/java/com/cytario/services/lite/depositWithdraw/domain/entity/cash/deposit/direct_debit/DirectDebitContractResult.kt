/*
 * Serializable domain model carrying a direct debit contract's id, bank name, contract period,
 * status and redirect URL, each of which may be null.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitContractResult(
    val id: String?,
    val bankName: String?,
    val contractPeriod: String?,
    val status: DirectDebitContractStatus?,
    val redirectUrl: String?
) : BaseDomainModel
