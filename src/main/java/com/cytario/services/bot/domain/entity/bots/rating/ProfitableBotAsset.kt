/*
 * Serializable domain model for one rated bot asset; all four fields are nullable, and percent is
 * kept as a String.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfitableBotAsset(
    val logo: String?,
    val marketId: Int?,
    val percent: String?,
    val symbol: String?
): BaseDomainModel
