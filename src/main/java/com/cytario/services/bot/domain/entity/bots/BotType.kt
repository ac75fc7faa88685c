package com.cytario.services.bot.domain.entity.bots

import ir.myter.bit24.R
import kotlinx.serialization.Serializable

/**
 * The four kinds of trading bot; [id] is the bot type id the server and the bot routes use,
 * [value] the type's path segment in the bots API, [labelRes] its name.
 */
@Serializable
enum class BotType(val id: Int, val value: String, val labelRes: Int) {
    SPOT_GRID(1, "spot-grid", R.string.bots_spot_grid),
    MARTINGALE(3, "martingale", R.string.bots_martingale),
    INFINITY_GRID(2, "infinity-grid", R.string.bots_infinity_grid),
    SMART_REBALANCE(4, "smart-rebalance", R.string.bots_smart_rebalance);

    companion object {
        /** An unknown id falls back to spot grid. */
        fun fromId(id: Int): BotType = entries.firstOrNull { it.id == id } ?: SPOT_GRID

        /** The type of the ranking's tab at [index] (its tabs follow this order). */
        fun fromIndex(index: Int): BotType = entries[index]
    }
}
