/*
 * Serializable domain model for one contract-period choice, holding an id, a label and a nullable
 * default-selected flag.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ContractPeriod(
    val id: String?,
    val label: String?,
    val isDefaultSelected: Boolean?
) : BaseDomainModel
