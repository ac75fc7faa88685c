/*
 * Serializable domain result that pairs an optional message with an optional margin bonus; either
 * field may be null.
 */
package com.cytario.services.pro.assets.domain.entity.assetDetail

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ActiveCandidateBonusResponse(
    val message: String?,
    val marginBonus: MarginBonus?
) : BaseDomainModel
