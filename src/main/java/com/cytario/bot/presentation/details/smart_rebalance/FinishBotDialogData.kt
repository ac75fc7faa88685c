/*
 * Immutable holder for one name string, compared by value as a data class.
 */
package com.cytario.bot.presentation.details.smart_rebalance

data class FinishBotDialogData(
    val name: String
)
