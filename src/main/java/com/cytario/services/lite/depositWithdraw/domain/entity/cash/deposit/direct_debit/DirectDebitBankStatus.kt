/*
 * Models a bank's direct-debit status as one of three variants, each with an optional title; each
 * SerialName tag selects the variant when decoding.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface DirectDebitBankStatus {

	@Serializable
	@SerialName("active")
	data class Active(val title: String?) : DirectDebitBankStatus

	@Serializable
	@SerialName("disable")
	data class Disable(val title: String?) : DirectDebitBankStatus

	@Serializable
	@SerialName("unknown")
	data class Unknown(val title: String?) : DirectDebitBankStatus
}
