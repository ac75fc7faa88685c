package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Asks for the card to pay into, for a transfer from the user's card [bankAccountNumber]. */
@Serializable
data class CardTransfer(
    @SerialName("bank_account_number") val bankAccountNumber: String,
)
