package com.cytario.bot.presentation.details.edit

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled

/**
 * Values the edit bottom sheet shows. Prices and amounts stay as text; each has its own error
 * field, and a null error means none is shown.
 */
public data class EditBotBottomSheetUiState(
  public val entryPriceFilled: EntryPriceFilled,
  public val initialEntryPriceFilled: EntryPriceFilled,
  public val entryPriceReached: BotEntryPriceReached,
  public val entryPrice: String,
  public val botType: EditBotType?,
  public val investmentAmount: String,
  public val entryPriceError: InfoType?,
  public val spotGridPriceRange: String?,
  public val lowerPrice: String,
  public val upperPrice: String,
  public val infinityGridLowerPrice: String,
  public val profitError: InfoType?,
  public val lossError: InfoType?,
  public val limitEnabled: Boolean,
  public val profitLimitFilled: Boolean,
  public val limitType: BotLimitType,
  public val editButtonViewState: ViewState,
  public val profitLimit: String,
  public val lossLimit: String,
) : UiModel {
  /**
   * What a smart rebalance bot's price limits are checked against: its investment amount (the
   * only type that carries one, and the only one whose limits are checked against this).
   */
  public val currentPrice: String get() = investmentAmount
}
