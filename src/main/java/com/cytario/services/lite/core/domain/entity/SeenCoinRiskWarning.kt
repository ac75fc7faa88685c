/*
 * Holds a base coin symbol, a quote coin symbol and a section as one serializable domain model.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class SeenCoinRiskWarning(
    val baseCoinSymbol: String,
    val quoteCoinSymbol: String,
    val section: String
) : BaseDomainModel
