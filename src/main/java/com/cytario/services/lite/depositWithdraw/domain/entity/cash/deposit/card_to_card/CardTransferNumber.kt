package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The card the user pays into: its number, IBAN and bank logo. */
@Serializable
data class CardTransferNumber(
    val cardNumber: String?,
    val iban: String?,
    val logoUrl: String?,
) : BaseDomainModel
