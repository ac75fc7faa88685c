/*
 * Serializable chart data holding dates and values as two non-null lists of strings, left
 * unparsed.
 */
package com.cytario.services.bot.domain.entity.bots.rating

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfitableBotChartData(
    val dates: List<String>,
    val values: List<String>
): BaseDomainModel
