/*
 * Holds the whole state of the margin positions tab as one immutable value: paged positions, the
 * side and market filters, the close dialog and its target, the share and limits selections, and
 * the button view states. Changes are made by copying it.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions

import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.dokar.sheets.BottomSheetValue

/**
 * Every field has a default, so an instance built with no arguments is a valid starting state: the
 * side filter is ALL, close-all is Disabled and the limits sheet is Collapsed.
 */
data class MarginPositionsTabUiModel(
    val paging: PagingState<MarginPosition> = PagingState(),
    val selectedSide: MarginOrderSide = MarginOrderSide.ALL,
    val selectedPositionToClose: MarginPosition? = null,
    val showCloseDialog: Boolean = false,
    val positionsCount: String? = null,
    val closeButtonViewState: ViewState = ViewState.Content,
    val closeAllButtonViewState: ViewState = ViewState.Disabled,
    val selectedMarket: MarketListItem? = null,
    val selectedOrderId: Nothing? = null,
    val selectedMarginPosition: MarginPosition? = null,

    val selectedPositionToShare: MarginPosition? = null,
    val limitsSheetState: BottomSheetValue = BottomSheetValue.Collapsed

) : UiModel
