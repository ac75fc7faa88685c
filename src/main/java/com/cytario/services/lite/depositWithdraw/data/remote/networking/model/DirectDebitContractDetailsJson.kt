/*
 * Turns the new-contract form JSON into DirectDebitContractDetails by mapping its bank and
 * contract_periods lists element by element.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.data.remote.toDomainModelList
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The new-contract form: the banks to choose from and the contract periods. */
@Serializable
data class DirectDebitContractDetailsJson(
    val banks: List<DirectDebitBankJson>? = null,
    @SerialName("contract_periods") val contractPeriods: List<ContractPeriodJson>? = null,
) : BaseJson<DirectDebitContractDetails> {
    /**
     * Each list is converted only when present, so a missing key leaves its field null rather than
     * an empty list.
     */
    override fun toDomainModel(): DirectDebitContractDetails = DirectDebitContractDetails(
        banks = banks?.toDomainModelList(),
        contractPeriods = contractPeriods?.toDomainModelList(),
    )
}
