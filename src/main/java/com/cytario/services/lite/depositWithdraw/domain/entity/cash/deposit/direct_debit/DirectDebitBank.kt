/*
 * Describes a bank offered for direct debit: its identity and display data, status and contract
 * status, whether it can be selected, and its transaction limits. Every property is nullable and
 * the class is serializable as a domain model. Equality, hashing and the text form each read the
 * same nine properties, so a property added to the constructor must also be added to all three
 * methods to keep them consistent.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
class DirectDebitBank(
    val id: String?,
    val name: String?,
    val logo: String?,
    val status: DirectDebitBankStatus?,
    val isSelectable: Boolean?,
    val contractStatus: DirectDebitContractStatus?,
    val maxDailyTransactionsCount: String?,
    val maxTransactionAmount: String?,
    val maxDailyTransactionsAmount: String?,
) : BaseDomainModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDebitBank) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (logo != other.logo) return false
        if (status != other.status) return false
        if (isSelectable != other.isSelectable) return false
        if (contractStatus != other.contractStatus) return false
        if (maxDailyTransactionsCount != other.maxDailyTransactionsCount) return false
        if (maxTransactionAmount != other.maxTransactionAmount) return false
        if (maxDailyTransactionsAmount != other.maxDailyTransactionsAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Each property is folded in with a multiplier of 31, and a null property contributes 0.
        // For example, with id null and name "a", the result goes from 0 to 31*0+97=97 before the
        // remaining fields are added.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + isSelectable.hashCode()
        result = 31 * result + contractStatus.hashCode()
        result = 31 * result + maxDailyTransactionsCount.hashCode()
        result = 31 * result + maxTransactionAmount.hashCode()
        result = 31 * result + maxDailyTransactionsAmount.hashCode()
        return result
    }

    override fun toString(): String {
        return "DirectDebitBank(id=$id, name=$name, logo=$logo, status=$status, isSelectable=$isSelectable, contractStatus=$contractStatus, maxDailyTransactionsCount=$maxDailyTransactionsCount, maxTransactionAmount=$maxTransactionAmount, maxDailyTransactionsAmount=$maxDailyTransactionsAmount)"
    }
}
