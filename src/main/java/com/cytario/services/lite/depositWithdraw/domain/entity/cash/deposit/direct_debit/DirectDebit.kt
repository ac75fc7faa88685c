/*
 * A serializable domain value holding a single nullable flag; equality, hashing and the text form
 * all depend on that flag alone.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
class DirectDebit(
    val isEnable: Boolean?
) : BaseDomainModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DirectDebit) return false

        if (isEnable != other.isEnable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null flag hashes to 0, so two instances whose flags are both null hash alike.
        return isEnable.hashCode()
    }

    override fun toString(): String {
        return "DirectDebit(isEnable=$isEnable)"
    }
}
