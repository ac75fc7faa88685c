/*
 * Wraps a single name string in an immutable data class, giving value equality and copy.
 */
package com.cytario.bot.presentation.details.infinity_grid

data class FinishBotDialogData(val name: String)
