/*
 * Carries the bot name that the finish confirmation dialog shows, along with the bot's id.
 */
package com.cytario.bot.presentation.details.spot_grid

data class FinishBotDialogData(
    val name: String,
    val id: String,
)
