/*
 * Holds a direct-debit amount as text and a bank id read from bank_id; either may be null.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DirectDebitCalculation(
	val amount: String?,
	@SerialName("bank_id")
	val bankId: String?,
)
