package com.cytario.services.bot.domain.entity.bots.rating

import kotlinx.serialization.Serializable

/** Whether a ranked (copyable) bot still runs; [value] is the server's active code. */
@Serializable
enum class ProfitableBotActiveStatus(val value: Int) {
    INACTIVE(0),
    ACTIVE(1)
}
