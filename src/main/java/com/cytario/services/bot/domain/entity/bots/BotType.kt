package com.cytario.services.bot.domain.entity.bots

import kotlinx.serialization.Serializable

/**
 * The four kinds of trading bot; [id] is the bot type id the server and the bot routes use.
 */
@Serializable
enum class BotType(val id: Int) {
    SPOT_GRID(1),
    MARTINGALE(2),
    INFINITY_GRID(3),
    SMART_REBALANCE(4);

    companion object {
        /** An unknown id falls back to spot grid. */
        fun fromId(id: Int): BotType = entries.firstOrNull { it.id == id } ?: SPOT_GRID
    }
}
