package com.cytario.services.bot.domain.entity.bots

import kotlinx.serialization.Serializable

/** The state of one bot of the user: running, stopped, or selling its assets off (clearing). */
@Serializable
enum class BotActiveState {
    ACTIVE,
    INACTIVE,
    CLEARING
}
