package com.cytario.services.dual_investment.domain.entity

import androidx.compose.runtime.Stable
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

/**
 * Amount range information.
 *
 * All properties have default values.
 */
@Serializable
@Stable
data class AmountRange(
    val min: String = "",
    val max: String = "",
    val acceptableDecimal: Int = 0,
) : BaseDomainModel
