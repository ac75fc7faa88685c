/*
 * Defines, as a sealed interface extending UiAction, the closed set of events the margin positions
 * tab can send, so a `when` over it can be exhaustive. Object members carry no data. Data class
 * members carry the position, order side or market that the event is about.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition

sealed interface MarginPositionsTabUiAction : UiAction {
    data object OnConfirmCloseOrderClicked : MarginPositionsTabUiAction
    data object OnDismissCloseOrder : MarginPositionsTabUiAction
    /**
     * Carries the one position chosen for closing, while OnCloseAllPositions names no position.
     */
    data class OnClosePosition(val position: MarginPosition) : MarginPositionsTabUiAction
    data object OnCloseAllPositions : MarginPositionsTabUiAction
    data object OnDeclineSideFilter : MarginPositionsTabUiAction
    data object OnDeclineAllFilters : MarginPositionsTabUiAction
    /**
     * Carries the order side picked as the filter.
     */
    data class OnSelectedFilters(val side: MarginOrderSide) : MarginPositionsTabUiAction
    data class OnSelectedPositionToShare(val position: MarginPosition) : MarginPositionsTabUiAction
    data object GetPositions : MarginPositionsTabUiAction
    data object OnResetData : MarginPositionsTabUiAction
    /**
     * The market is nullable, so this action may be sent with no market at all.
     */
    data class OnSelectedMarket(val market: MarketListItem?) : MarginPositionsTabUiAction
    data class ShowEditLimitsSheet(val marginPosition: MarginPosition) : MarginPositionsTabUiAction
    data object DismissEditLimitsSheet : MarginPositionsTabUiAction

    data object OnRefresh : MarginPositionsTabUiAction

    data object OnOrderCancelled : MarginPositionsTabUiAction
}
