/*
 * Holds a direct debit contract's bank (id, name and logo) as a serializable domain model, with
 * each field nullable.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitContractBank(
    val id: String?,
    val name: String?,
    val logo: String?
) : BaseDomainModel
