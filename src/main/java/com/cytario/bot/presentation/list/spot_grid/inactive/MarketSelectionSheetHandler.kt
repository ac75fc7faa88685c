/*
 * Turns a market picked in a bottom sheet into a filter change on the inactive spot-grid bots view
 * model, then collapses the sheet; both run in order inside one coroutine launched in the given
 * scope.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Applies the market picked in the bottom sheet as the list filter.
 */
class MarketSelectionSheetHandler(
  private val viewModel: SpotGridInActiveBotsListViewModel,
  private val sheetState: BottomSheetState,
  private val scope: CoroutineScope
) : (MarketListItem) -> Unit {
  override fun invoke(market: MarketListItem) {
    scope.launch {
      viewModel.sendAction(SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter(market))
      sheetState.collapse()
    }
  }
}
