/*
 * Serializable domain model for a card-to-card transfer result, holding a nullable status flag,
 * title and description.
 */
package com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CardTransferStatus(
    val status: Boolean?,
    val title: String?,
    val description: String?
) : BaseDomainModel
