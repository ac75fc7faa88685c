package com.cytario.services.bot.domain.entity.bots

/**
 * NOT_SET maps to null, so callers must handle a missing key.
 */
val BotLimitType.key: String?
    get() = when (this) {
        BotLimitType.PERCENT -> "percent"
        BotLimitType.PRICE -> "price"
        BotLimitType.NOT_SET -> null
    }
