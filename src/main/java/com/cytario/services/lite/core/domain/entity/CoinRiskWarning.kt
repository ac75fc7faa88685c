/*
 * Holds a nullable flag saying whether a coin is risky, plus optional popup content, as a model
 * kotlinx.serialization can encode and decode.
 */
package com.cytario.services.lite.core.domain.entity

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class CoinRiskWarning(
    val risky: Boolean?,
    val riskyPopup: RiskyPopup?,
) : BaseDomainModel
