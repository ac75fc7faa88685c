/*
 * Serializable wrapper for one nullable MarginBonus, so a payload with a marginBonus field decodes
 * into a domain model.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.services.pro.assets.domain.entity.assetDetail.MarginBonus
import kotlinx.serialization.Serializable

@Serializable
data class ProSocketMarginBonusData(
    val marginBonus: MarginBonus?
) : BaseDomainModel
