package com.cytario.services.lite.depositWithdraw.data.remote.networking.model

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.data.remote.BaseJson
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBankStatus
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContractStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitBankJson(
    val id: String?,
    val name: String?,
    val logo: String?,
    val status: String?,
    @SerialName("status_code") val statusCode: String?,
    @SerialName("is_selectable") val isSelectable: Boolean?,
    @SerialName("contract_status") val contractStatus: String?,
    @SerialName("contract_status_code") val contractStatusCode: String?,
    @SerialName("max_daily_transactions_count") val maxDailyTransactionsCount: String?,
    @SerialName("max_transaction_amount") val maxTransactionAmount: String?,
    @SerialName("max_daily_transactions_amount") val maxDailyTransactionsAmount: String?
) : BaseJson<DirectDebitBank> {

    override fun toDomainModel(): BaseDomainModel {
        // statusCode is compared as text: "1" gives Active and "0" gives Disable. Null or any
        // other value, such as "2", falls to Unknown. Every branch carries the readable status
        // text along.
        val domainStatus = when (statusCode) {
            "1" -> DirectDebitBankStatus.Active(status)
            "0" -> DirectDebitBankStatus.Disable(status)
            else -> DirectDebitBankStatus.Unknown(status)
        }
        // The contract code and its label are both handed to DirectDebitContractStatus.fromCode,
        // which chooses the contract status.
        val domainContractStatus = DirectDebitContractStatus.fromCode(contractStatusCode, contractStatus)
        // The three limit values stay raw strings and are not parsed here.
        return DirectDebitBank(
            id = id,
            name = name,
            logo = logo,
            status = domainStatus,
            isSelectable = isSelectable,
            contractStatus = domainContractStatus,
            maxDailyTransactionsCount = maxDailyTransactionsCount,
            maxTransactionAmount = maxTransactionAmount,
            maxDailyTransactionsAmount = maxDailyTransactionsAmount
        )
    }
}
