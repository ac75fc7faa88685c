/*
 * Serializable bot-type filter for order history, where each option carries an optional code.
 */
package com.cytario.services.bot.domain.entity.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class OrdersBotType(
    val code: String?,
) : BaseDomainModel {

    data object All : OrdersBotType(code = null)

    data object SpotGrid : OrdersBotType(code = "1")

    data object InfinityGrid : OrdersBotType(code = "2")

    data object Martingale : OrdersBotType(code = "3")

    data object SmartRebalance : OrdersBotType(code = "4")

    /**
     * Unknown shares All's null code, so code alone cannot tell these two apart.
     */
    data object Unknown : OrdersBotType(code = null)
}
