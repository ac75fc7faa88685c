package com.cytario.services.bot.domain.entity.bots

import kotlinx.serialization.Serializable

/** Whether the user gave an entry (trigger) price for the bot; [value] is the server's code. */
@Serializable
enum class EntryPriceFilled(val value: Int) {
    NOT_ENTERED(0),
    ENTERED(1);

    companion object {
        fun fromValue(value: Int?): EntryPriceFilled? = entries.firstOrNull { it.value == value }
    }
}
