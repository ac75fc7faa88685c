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
  public val enterPriceFilled: EntryPriceFilled,
  public val initialEnterPriceFilled: EntryPriceFilled,
  public val enterPriceReached: BotEntryPriceReached,
  public val enterPrice: String,
  public val editBotType: EditBotType?,
  public val investmentAmount: String,
  public val enterPriceError: InfoType?,
  public val spotGridPriceRange: String?,
  public val spotGridLowestPrice: String,
  public val spotGridHighestPrice: String,
  public val infinityGridMinPrice: String,
  public val profitLimitError: InfoType?,
  public val lossLimitError: InfoType?,
  public val limitIsEnable: Boolean,
  public val profitLimitFilled: Boolean,
  public val selectedLimitType: BotLimitType,
  public val editButtonViewState: ViewState,
  public val profitLimit: String,
  public val lossLimit: String,
) : UiModel
