/*
 * Builds the callbacks for the sort and market bottom sheets. Each one passes the user's choice to
 * the view model as an action and then collapses the sheet in the given scope.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun applyRankingSortType(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    viewModel: MartingaleRankingTabViewModel,
) = { sortType: RatingBotsSortType ->
    scope.launch {
        viewModel.sendAction(MartingaleRankingTabUiAction.SetRankingFilterType(sortType))
        sheetState.collapse()
    }
    Unit
}

/**
 * Unlike the sort callback, this sends the action right away and launches only the collapse.
 */
fun confirmMarketSelection(
    scope: CoroutineScope,
    sheetState: BottomSheetState,
    viewModel: MartingaleRankingTabViewModel,
) = { marketListItem: MarketListItem ->
    viewModel.sendAction(MartingaleRankingTabUiAction.SetMarketFilter(marketListItem))
    scope.launch { sheetState.collapse() }; Unit
}
