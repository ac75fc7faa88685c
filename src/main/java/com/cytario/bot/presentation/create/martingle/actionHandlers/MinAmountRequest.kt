/*
 * Holds the step and ratio strings for a minimum-investment request.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

internal data class MinAmountRequest(
  val step: String,
  val ratio: String
)
