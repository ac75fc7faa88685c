/*
 * Lists the events the positions history tab sends to its view model. They cover refreshing and
 * loading positions, applying or clearing the side and status filters, and picking a date range or
 * a market.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory

import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPositionStatus

sealed interface MarginPositionsHistoryTabUiAction : UiAction {
    data object OnRefresh : MarginPositionsHistoryTabUiAction
    data object GetPositions : MarginPositionsHistoryTabUiAction

    /**
     * Side and status always arrive together, so one action replaces both filters at once.
     */
    data class OnSelectedFilters(
        val side: MarginOrderSide,
        val status: MarginPositionStatus
    ) : MarginPositionsHistoryTabUiAction

    /**
     * Clearing all filters and clearing only the side filter are separate actions.
     */
    data object OnDeclineAllFilters : MarginPositionsHistoryTabUiAction
    data object OnDeclineSideFilter : MarginPositionsHistoryTabUiAction
    /**
     * Both selection actions accept null as well as a chosen value.
     */
    data class OnDateSelected(val date: SelectedRange?) : MarginPositionsHistoryTabUiAction
    data class OnSelectedMarket(val market: MarketListItem?) : MarginPositionsHistoryTabUiAction
}
