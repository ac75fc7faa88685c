package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

/**
 * Represents the payload for requesting minimum amount calculations.
 */
private data class MinAmountRequest(
    val minAmountLimit: String,
    val eachGridProfit: String,
    val entryPrice: String
)
