/*
 * Carries the outcome of a direct debit payment: an identifier, a status, the amount as text, a
 * description and a warning note, all nullable. The status is one of the
 * DirectDebitPaymentResultStatus objects. The class implements BaseDomainModel and compares by
 * value across all five fields.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel

import kotlinx.serialization.Serializable

@Serializable
class DirectDebitPaymentResult(
    val uuid: String?,

    val status: DirectDebitPaymentResultStatus?,

    val amount: String?,

    val description: String?,

    val warningNote: String?

    ) : BaseDomainModel
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDebitPaymentResult) return false

        if (uuid != other.uuid) return false
        // Status values are data objects, so two results whose statuses decode to the same object,
        // such as Success, match here.
        if (status != other.status) return false
        if (amount != other.amount) return false
        if (description != other.description) return false
        if (warningNote != other.warningNote) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the five field hashes in declaration order, multiplying by 31 before each
        // addition. A null field adds 0, so a result with every field null hashes to 0.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (warningNote?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DirectDebitPaymentResult(uuid=$uuid, status=$status, amount=$amount, description=$description, warningNote=$warningNote)"
    }
}
