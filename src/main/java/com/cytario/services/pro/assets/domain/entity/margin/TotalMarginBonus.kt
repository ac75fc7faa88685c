/*
 * Holds a serializable margin bonus summary as four nullable strings: total and available values,
 * each in USDT and in IRT.
 */
package com.cytario.services.pro.assets.domain.entity.margin

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class TotalMarginBonus(
    val totalMarginBonusValueInUsdt: String?,
    val totalMarginBonusAvailableValueInUsdt: String?,
    val totalMarginBonusValueInIrt: String?,
    val totalMarginBonusAvailableValueInIrt: String?,
) : BaseDomainModel
