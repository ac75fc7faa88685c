/*
 * Pairs a message string with an optional page of gift codes as one serializable result.
 */
package com.cytario.services.club.domain.giftcard.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class GiftCodesListResponse(
    val message: String?,
    val giftCodesList: GiftCodesList?

) : BaseDomainModel
