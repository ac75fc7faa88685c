/*
 * Serializable set of bot order statuses, each with a string code: Cancelled through
 * PartiallyCompleted carry 1 to 4, while All and Unknown share null, so the code cannot tell those
 * two apart.
 */
package com.cytario.services.bot.domain.entity.botHistory

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import kotlinx.serialization.Serializable

@Serializable
sealed class BotOrderStatusType(val code: String?) : BaseDomainModel {

    data object All : BotOrderStatusType(null)

    data object Cancelled : BotOrderStatusType("1")

    data object InProgress : BotOrderStatusType("2")

    data object Completed : BotOrderStatusType("3")

    data object PartiallyCompleted : BotOrderStatusType("4")

    data object Unknown : BotOrderStatusType(null)
}
