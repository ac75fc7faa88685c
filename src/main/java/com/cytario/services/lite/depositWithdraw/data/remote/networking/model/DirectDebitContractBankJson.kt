/*
 * Decodes one direct-debit bank's id, name and logo, each null when absent, and copies them by
 * name into DirectDebitContractBank.
 */
package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractBank
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitContractBankJson(
    val id: String? = null,
    val name: String? = null,
    val logo: String? = null,
) : BaseJson<DirectDebitContractBank> {
    override fun toDomainModel(): DirectDebitContractBank = DirectDebitContractBank(id = id, name = name, logo = logo)
}
