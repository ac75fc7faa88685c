package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

/**
 * Represents the payload for requesting minimum amount calculations.
 */
internal data class MinAmountRequest(
    val minAmountLimit: String,
    val eachGridProfit: String,
    val entryPrice: String
)
