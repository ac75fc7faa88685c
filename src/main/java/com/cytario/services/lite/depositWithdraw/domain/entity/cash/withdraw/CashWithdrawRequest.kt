/*
 * Serializable domain model for a cash withdrawal request, with the amount kept as a string.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The account id is written under the key bank_account_id, and password may be null.
 */
@Serializable
data class CashWithdrawRequest(
    val amount: String,
    @SerialName("bank_account_id")
    val bankAccountId: String,
    val password: String?
): BaseDomainModel
