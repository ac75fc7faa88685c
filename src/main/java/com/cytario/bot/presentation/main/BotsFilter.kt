/*
 * Immutable bot filter criteria: a strategy type, defaulting to ALL, plus market and base and
 * quote coin fields.
 */
package com.cytario.bot.presentation.main

import com.cytario.bot.presentation.component.BotTypeFilter

data class BotsFilter(
    val strategy: BotTypeFilter = BotTypeFilter.ALL,
    val marketId: String = "",
    val baseCoinSymbol: String = "",
    val baseCoinName: String = "",
    val quoteCoinSymbol: String = "",
    val quoteCoinName: String = ""
)
