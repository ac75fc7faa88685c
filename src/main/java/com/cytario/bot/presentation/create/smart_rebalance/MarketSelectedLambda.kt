/*
 * Handles a market pick by storing it in shared Compose state and then launching
 * marketSelectedCoroutine with the view model and sheet state in the given scope.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.runtime.MutableState
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MarketSelectedLambda : Function1<MarketListItem, Unit> {
    private var selectedMarketState: MutableState<MarketListItem?>?
    private var coroutineScope: CoroutineScope?
    private var viewModel: CreateSmartReBalanceViewModel?
    private var sheetState: BottomSheetState?

    constructor(
        selectedMarketState: MutableState<MarketListItem?>,
        coroutineScope: CoroutineScope,
        viewModel: CreateSmartReBalanceViewModel,
        sheetState: BottomSheetState
    ) {
        this.selectedMarketState = selectedMarketState
        this.coroutineScope = coroutineScope
        this.viewModel = viewModel
        this.sheetState = sheetState
    }

    /**
     * The state is written synchronously, so readers see the choice before the coroutine runs. The
     * fields are set only by the constructor from non-null arguments, so the !! checks hold here.
     */
    override fun invoke(market: MarketListItem) {
        selectedMarketState!!.value = market
        coroutineScope!!.launch {
            marketSelectedCoroutine(viewModel!!, sheetState!!)
        }
    }
}
