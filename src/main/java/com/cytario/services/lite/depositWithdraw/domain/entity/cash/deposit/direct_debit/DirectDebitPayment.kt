/*
 * Holds a direct debit payment request as a contract identifier and an amount kept as text. Both
 * fields are nullable, and the contract identifier is serialized under the name contract_id.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DirectDebitPayment(
    @SerialName("contract_id")
    val contractId: String?,

    val amount: String?,

    )
{
    /**
     * Two payments are equal when both contractId and amount match, with null matching only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDebitPayment) return false

        if (contractId != other.contractId) return false
        if (amount != other.amount) return false

        return true
    }

    /**
     * Computes 31 times the contractId hash plus the amount hash, with a null field counting as 0,
     * so equal payments always share a hash.
     */
    override fun hashCode(): Int {
        var result = contractId?.hashCode() ?: 0
        result = 31 * result + (amount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DirectDebitPayment(contractId=$contractId, amount=$amount)"
    }
}
