/*
 * Serializable value pairing a direct debit contract with a message string, so both travel
 * together as one encodable object.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import kotlinx.serialization.Serializable

@Serializable
data class CancelContractResult(
    val contract: DirectDebitContract,
    val message: String,
)
