/*
 * Serializable set of bot order sides with string codes: Buy is 1, Sell is 2, and All and Unknown
 * both carry null.
 */
package com.cytario.services.bot.domain.entity.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class BotOrderType(val code: String?) : BaseDomainModel {

    data object All : BotOrderType(null)

    data object Buy : BotOrderType("1")

    data object Sell : BotOrderType("2")

    data object Unknown : BotOrderType(null)
}
