/*
 * Function object for the market sheet and the sort sheet. Which constructor built it sets its
 * mode: the order (viewModel, scope, sheetState) gives mode 0, and the order (scope, sheetState,
 * viewModel) gives mode 1. When invoked, it casts its argument to the type that mode expects,
 * dispatches the matching filter action and collapses the sheet.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SmartRebalanceSheetCallback :
    (Any?) -> Unit {

    // 0 handles a selected market, 1 handles a selected ranking sort type
    private val mode: Int
    private val scope: CoroutineScope
    private val sheetState: BottomSheetState
    private val viewModel: SmartRebalanceRankingTabViewModel

    /**
     * Only the parameter order tells this constructor apart from the next one; this order selects
     * mode 0.
     */
    constructor(
        viewModel: SmartRebalanceRankingTabViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState
    ) {
        this.mode = 0
        this.viewModel = viewModel
        this.scope = scope
        this.sheetState = sheetState
    }

    /**
     * Parameter order scope, sheetState, viewModel selects mode 1.
     */
    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: SmartRebalanceRankingTabViewModel
    ) {
        this.mode = 1
        this.scope = scope
        this.sheetState = sheetState
        this.viewModel = viewModel
    }

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                // p must be a non-null MarketListItem, because the cast is not nullable. The
                // dispatch runs at once, and the collapse follows in a separate coroutine.
                viewModel.dispatch(SmartRebalanceRankingTabUiAction.SetMarketFilter(p as MarketListItem))
                scope.launch {
                    sheetState.collapse()
                }
            }

            else -> {
                // The cast runs before launching, so a wrong argument type fails here and not
                // inside the coroutine; the dispatch waits until the sheet has collapsed.
                val sortType = p as RatingBotsSortType
                scope.launch {
                    sheetState.collapse()
                    viewModel.dispatch(SmartRebalanceRankingTabUiAction.SetRankingFilterType(sortType))
                }
            }
        }
    }
}
