/*
 * Serializable result holding an optional message and an optional Prizes value; either field may
 * be null.
 */
package com.cytario.services.club.domain.club.entities

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class PrizeHistoryResponse(
    val message: String?,
    val prizes: Prizes?,
) : BaseDomainModel
