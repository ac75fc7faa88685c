package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/** The card-to-card deposit page: the receiving bank, the banner text ([value]) and the notes. */
@Serializable
data class CardTransferInfo(
    val bankName: String?,
    val value: String?,
    val notes: List<String>?,
) : BaseDomainModel
