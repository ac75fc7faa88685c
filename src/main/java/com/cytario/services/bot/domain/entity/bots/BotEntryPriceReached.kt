package com.cytario.services.bot.domain.entity.bots

import kotlinx.serialization.Serializable

/** Whether the market has reached the bot's entry price, so that the bot started trading. */
@Serializable
enum class BotEntryPriceReached {
    REACHED,
    NOT_REACHED
}
