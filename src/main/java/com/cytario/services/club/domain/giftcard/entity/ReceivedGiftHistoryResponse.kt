/*
 * Wraps an optional message and an optional page of received gift histories in one
 * kotlinx-serializable model.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ReceivedGiftHistoryResponse(
    val message: String?,
    val giftHistories: ReceivedGiftHistories?,
) : BaseDomainModel
