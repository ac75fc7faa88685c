/*
 * Serializable domain model pairing an optional list of direct debit banks with an optional list
 * of contract periods; either list may be null.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DomainModelList
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitContractDetails(
    val banks: DomainModelList<DirectDebitBank>?,
    val contractPeriods: DomainModelList<ContractPeriod>?
) : BaseDomainModel
