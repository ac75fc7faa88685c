package com.cytario.services.bot.domain.entity.bots

import kotlinx.serialization.Serializable

/** How a bot's profit/loss limit is given: as a percent, as a price, or not set. */
@Serializable
enum class BotLimitType {
    PERCENT,
    PRICE,
    NOT_SET;

    companion object {
        /** Reads the server's limit_type text ("percent", "price"); anything else is NOT_SET. */
        fun fromValue(value: String?): BotLimitType = entries.firstOrNull { it.key == value } ?: NOT_SET

        fun fromString(value: String?): BotLimitType = fromValue(value)

        fun fromKey(value: String?): BotLimitType = fromValue(value)
    }
}
