/*
 * Turns a bottom-sheet click into a coroutine launched in the given scope. The case index decides
 * how the payload and the clicked value are cast: as a guide video, a category type, a display
 * type or a market list item. Each branch casts both arguments before launching, so a mismatch
 * throws at the call and nothing starts. The suspending work, which also receives the sheet state,
 * runs later in the scope.
 */
package com.cytario.spot_trade.presentation

import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.spot_trade.core.GuideVideo
import com.cytario.spot_trade.core.ProTradeDisplayType
import com.dokar.sheets.BottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpotTradeClickHandler2(
    private val scope: CoroutineScope,
    private val sheetState: BottomSheetState,
    private val payload: Any,
    private val caseIndex: Int,
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                val viewModel = payload as SpotTradeViewModel
                val item = value as GuideVideo
                scope.launch {
                    showGuideVideo(sheetState, viewModel, item)
                }
            }
            1 -> {
                val viewModel = payload as SpotTradeViewModel
                val category = value as SpotTradeCategoryType
                scope.launch {
                    selectCategoryType(sheetState, viewModel, category)
                }
            }
            2 -> {
                val viewModel = payload as SpotTradeViewModel
                // The display type is only checked by this cast, and selectDisplayType never
                // receives it.
                value as ProTradeDisplayType
                scope.launch {
                    selectDisplayType(viewModel, sheetState)
                }
            }
            else -> {
                val onMarketSelected = payload as Function2<*, *, *>
                val item = value as MarketListItem
                scope.launch {
                    confirmMarket(sheetState, onMarketSelected, item)
                }
            }
        }
    }
}
