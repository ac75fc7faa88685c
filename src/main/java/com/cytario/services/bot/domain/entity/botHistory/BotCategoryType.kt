/*
 * Serializable closed set of three singleton bot order categories, MarketOrder, LimitOrder and
 * Unknown, that carry no data and act as domain models.
 */
package com.cytario.services.bot.domain.entity.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class BotCategoryType : BaseDomainModel {

    data object MarketOrder : BotCategoryType()

    data object LimitOrder : BotCategoryType()

    data object Unknown : BotCategoryType()

}
