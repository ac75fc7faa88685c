/*
 * Holds the three string inputs of a minimum-amount request.
 */
package com.cytario.bot.presentation.create.spot_grid.actionHandlers

internal data class MinAmountRequest(
    val minAmountLimit: String, val gridCount: String, val entryPrice: String
)
