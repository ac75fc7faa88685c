/*
 * Pairs a nullable message with the nullable received Gift as a serializable reply.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ReceiveGiftResponse(
    val message: String?,
    val gift: Gift?
) : BaseDomainModel
