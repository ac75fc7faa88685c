/*
 * Holds the chosen side, status and date range for filtering bot orders.
 */
package com.cytario.bot.presentation.main

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.services.bot.domain.entity.botHistory.BotOrderStatusType
import com.cytario.services.bot.domain.entity.botHistory.BotOrderType

data class BotsOrdersFilter(
  val selectedSide : BotOrderType,
  val selectedStatus : BotOrderStatusType,
  val selectedDate : SelectedRange?,
) {
  /**
   * The no-argument form means no filter: all sides, all statuses, and the last 90 days with no
   * explicit bounds.
   */
  constructor(): this(BotOrderType.All,BotOrderStatusType.All,SelectedRange.Last90Days(null, null))
}
